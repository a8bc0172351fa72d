/*
 * Handles login by account and by Weichat. Both requestLogin and requestWeichatLogin show a
 * logging-in message on the ILoginView, then call LoginImpl. The model reports back through
 * ILoginListener, which has a callback pair for the Weichat login as well as the generic pair;
 * each callback is forwarded to the view only while it is attached.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.LoginImpl;
import com.elranor.jnb.publics.mvp.listener.ILoginListener;
import com.elranor.jnb.publics.mvp.model.ILoginModel;
import com.elranor.jnb.publics.mvp.view.ILoginView;

/**
 * 登录
 */

public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginModel,ILoginListener {
    private LoginImpl model;

    public LoginPresenter(ILoginView view) {
        super(view);
        model = new LoginImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null){
            mView = null;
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
    public void requestWeichatLoginSuccess(Object params) {
        if (mView != null){
            mView.requestWeichatLoginSuccess(params);
        }
    }

    @Override
    public void requestWeichatLoginFailure(String code, String message) {
        if (mView != null){
            mView.requestWeichatLoginFailure(code,message);
        }
    }

    @Override
    public void requestLogin(Object params) {
        if (mView != null) {
            mView.requestLoading("登录中...");
        }
        if (model != null){
            model.requestLogin(params);
        }
    }

    @Override
    public void requestWeichatLogin(Object params) {
        if (mView != null) {
            mView.requestLoading("登录中...");
        }
        if (model != null){
            model.requestWeichatLogin(params);
        }
    }
}
