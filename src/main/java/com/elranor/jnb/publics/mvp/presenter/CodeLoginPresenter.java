/*
 * Handles login by SMS code. requestSmsSend asks CodeLoginImpl to send a code, and
 * requestCodeLogin shows a logging-in message on the ICodeLoginView before submitting the login.
 * The model reports back through ICodeLoginListener, and each callback is forwarded to the view
 * only while one is attached.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.CodeLoginImpl;
import com.elranor.jnb.publics.mvp.listener.ICodeLoginListener;
import com.elranor.jnb.publics.mvp.model.ICodeLoginModel;
import com.elranor.jnb.publics.mvp.view.ICodeLoginView;

/**
 * Acts both as the request interface the view calls (ICodeLoginModel) and as the listener the
 * model calls back (ICodeLoginListener).
 */
public class CodeLoginPresenter extends BasePresenter<ICodeLoginView> implements ICodeLoginModel, ICodeLoginListener {
    private CodeLoginImpl model;

    public CodeLoginPresenter(ICodeLoginView view) {
        super(view);
        model = new CodeLoginImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestCodeLoginSuccess(Object params) {
        if (mView != null) {
            mView.requestCodeLoginSuccess(params);
        }
    }

    @Override
    public void requestCodeLoginFailure(String code, String message) {
        if (mView != null) {
            mView.requestCodeLoginFailure(code, message);
        }
    }

    @Override
    public void requestSuccess(Object params) {
        if (mView != null) {
            mView.requestSuccess(params);
        }
    }

    @Override
    public void requestFailure(String code, String message) {
        if (mView != null) {
            mView.requestFailure(code, message);
        }
    }

    @Override
    public void requestCodeLogin(Object params) {
        if (mView != null) {
            mView.requestLoading("登录中...");
        }
        if (model != null) {
            model.requestCodeLogin(params);
        }
    }

    @Override
    public void requestSmsSend(Object params) {
        if (model != null) {
            model.requestSmsSend(params);
        }
    }
}
