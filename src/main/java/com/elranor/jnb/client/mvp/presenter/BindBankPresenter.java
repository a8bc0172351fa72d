/*
 * Drives adding a bank card through BindBankModelImpl. It exposes token, picture-upload, OCR and
 * bind requests, each with its own success or failure callbacks. The callbacks forward to
 * IBindBankView while mView is set. Only the upload and bind requests show a loading message. As
 * with the other presenters, removeView clears the view, and any later result is then dropped.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.BindBankModelImpl;
import com.elranor.jnb.client.mvp.listener.IBindBankListener;
import com.elranor.jnb.client.mvp.model.IBindBankModel;
import com.elranor.jnb.client.mvp.view.IBindBankView;
import com.elranor.jnb.publics.base.BasePresenter;

public class BindBankPresenter extends BasePresenter<IBindBankView> implements IBindBankModel, IBindBankListener {

    private BindBankModelImpl model;

    public BindBankPresenter(IBindBankView view) {
        super(view);
        model = new BindBankModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null)
            mView = null;
    }

    @Override
    public void requestSuccess(Object baseBean) {
        if (mView != null)
            mView.requestSuccess(baseBean);
    }

    @Override
    public void requestFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestFailure(resultCode, errMsg);
    }

    /**
     * Token retrieval has only a failure callback here; no token success method exists in this
     * class.
     */
    @Override
    public void requestGetQiNiuTokenFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestGetQiNiuTokenFailure(resultCode, errMsg);
    }

    @Override
    public void requestUnLoadPictureSuccess(Object baseBean) {
        if (mView != null)
            mView.requestUnLoadPictureSuccess(baseBean);
    }

    @Override
    public void requestUnLoadPictureFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestUnLoadPictureFailure(resultCode, errMsg);
    }

    @Override
    public void requestOcrBankSuccess(Object baseBean) {
        if (mView != null)
            mView.requestOcrBankSuccess(baseBean);
    }

    @Override
    public void requestOcrBankFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestOcrBankFailure(resultCode, errMsg);
    }

    @Override
    public void requestGetQiNiuToken() {
        if (model != null)
            model.requestGetQiNiuToken();
    }

    /**
     * The upload shows a loading message, while requestOcrBank and requestGetQiNiuToken delegate
     * without one.
     */
    @Override
    public void requestUnLoadPicture(Object object) {
        if (mView != null)
            mView.requestLoading("识别中..");
        if (model != null)
            model.requestUnLoadPicture(object);
    }

    @Override
    public void requestOcrBank(Object object) {
        if (model != null)
            model.requestOcrBank(object);
    }

    /**
     * type is passed to the model unchanged; this presenter neither checks nor interprets it.
     */
    @Override
    public void requestBindBank(Object object, int type) {
        if (mView != null)
            mView.requestLoading("提交中..");
        if (model != null)
            model.requestBindBank(object, type);
    }
}
