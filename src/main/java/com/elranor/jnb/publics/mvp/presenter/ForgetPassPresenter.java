/*
 * Supports password recovery. requestSmsSend asks ForgetPassImpl to send a verification code, and
 * requestFindPass shows a submitting message on the IForgetPassView before submitting the reset.
 * ForgetPassImpl reports back through IForgetPassListener; its find-password callbacks and its
 * generic success/failure callbacks are forwarded to the view while it is attached.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.ForgetPassImpl;
import com.elranor.jnb.publics.mvp.listener.IForgetPassListener;
import com.elranor.jnb.publics.mvp.model.IForgetPassModel;
import com.elranor.jnb.publics.mvp.view.IForgetPassView;

/**
 * 忘记密码
 */

public class ForgetPassPresenter extends BasePresenter<IForgetPassView> implements IForgetPassModel,IForgetPassListener {
    private ForgetPassImpl model;

    public ForgetPassPresenter(IForgetPassView view) {
        super(view);
        model = new ForgetPassImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void requestFindPassSuccess(Object params) {
        if (mView != null){
            mView.requestFindPassSuccess(params);
        }
    }

    @Override
    public void requestFindPassFailure(String code, String message) {
        if (mView != null){
            mView.requestFindPassFailure(code,message);
        }
    }

    @Override
    public void requestSuccess(Object params) {
        if (mView != null){
            mView.requestSuccess(params);
        }
    }

    @Override
    public void requestFailure(String code, String message) {
        if (mView != null){
            mView.requestFailure(code,message);
        }
    }

    @Override
    public void requestFindPass(Object params) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }
        if (model != null){
            model.requestFindPass(params);
        }
    }

    @Override
    public void requestSmsSend(Object params) {
        if (model != null){
            model.requestSmsSend(params);
        }
    }
}
