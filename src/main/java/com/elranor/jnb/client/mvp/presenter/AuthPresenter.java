/*
 * Connects IAuthView to AuthImpl. The view calls the token, upload, submit and update requests.
 * The presenter shows a loading message for the last three and then delegates, and the model's
 * results come back through the callbacks. Those callbacks forward to the view while it is
 * attached. The view is held by BasePresenter as mView and cleared by removeView, after which
 * results are dropped.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.AuthImpl;
import com.elranor.jnb.client.mvp.listener.IAuthListener;
import com.elranor.jnb.client.mvp.model.IAuthModel;
import com.elranor.jnb.client.mvp.view.IAuthView;
import com.elranor.jnb.publics.base.BasePresenter;

public class AuthPresenter extends BasePresenter<IAuthView> implements IAuthModel, IAuthListener {

    private AuthImpl model;

    public AuthPresenter(IAuthView view) {
        super(view);
        model = new AuthImpl(this);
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

    @Override
    public void requestQiNiuTokenFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestQiNiuTokenFailure(resultCode, errMsg);
    }

    @Override
    public void requestUserAuthSuccess(Object baseBean) {
        if (mView != null)
            mView.requestUserAuthSuccess(baseBean);
    }

    @Override
    public void requestUserAuthFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestUserAuthFailure(resultCode, errMsg);
    }

    @Override
    public void requestUpdateSuccess(Object baseBean) {
        if (mView != null)
            mView.requestUpdateSuccess(baseBean);
    }

    @Override
    public void requestUpdateFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestUpdateFailure(resultCode, errMsg);
    }

    /**
     * Fetching the token shows no loading message; the indicator appears only when
     * requestUnLoadPicture starts.
     */
    @Override
    public void requestGetQiNiuToken() {
        if (model != null)
            model.requestGetQiNiuToken();
    }

    @Override
    public void requestUnLoadPicture(Object object) {
        if (mView != null)
            mView.requestLoading("上传中...");
        if (model != null)
            model.requestUnLoadPicture(object);
    }

    @Override
    public void requestUserAuth(Object object) {
        if (mView != null)
            mView.requestLoading("提交中...");
        if (model != null)
            model.requestUserAuth(object);
    }

    @Override
    public void requestUpdate(Object object) {
        if (mView != null)
            mView.requestLoading("修改中...");
        if (model != null)
            model.requestUpdate(object);
    }
}
