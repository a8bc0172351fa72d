/*
 * Routes the token, picture-upload and ID-card certificate requests to AuthCidModelImpl and
 * forwards each outcome to IBaseQiNiuView while a view is attached. Only requestGetIdCardCert
 * shows a loading message; the token fetch and the upload delegate without one.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.AuthCidModelImpl;
import com.elranor.jnb.client.mvp.listener.IBaseQiNiuListener;
import com.elranor.jnb.client.mvp.model.IAuthCidModel;
import com.elranor.jnb.client.mvp.view.IBaseQiNiuView;
import com.elranor.jnb.publics.base.BasePresenter;

public class AuthCidPresenter extends BasePresenter<IBaseQiNiuView> implements IAuthCidModel, IBaseQiNiuListener {

    private AuthCidModelImpl model;

    public AuthCidPresenter(IBaseQiNiuView view) {
        super(view);
        model = new AuthCidModelImpl(this);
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
     * This class has a failure callback for the token request but no matching token success
     * callback.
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
    public void requestGetQiNiuToken() {
        if (model != null)
            model.requestGetQiNiuToken();
    }

    @Override
    public void requestUnLoadPicture(Object object) {
        if (model != null)
            model.requestUnLoadPicture(object);
    }

    /**
     * Only this request shows a loading message, so a view that starts an upload through
     * requestUnLoadPicture gets no busy indicator from this presenter.
     */
    @Override
    public void requestGetIdCardCert(Object object) {
        if (mView != null)
            mView.requestLoading("照片上传中..");
        if (model != null)
            model.requestGetIdCardCert(object);
    }
}
