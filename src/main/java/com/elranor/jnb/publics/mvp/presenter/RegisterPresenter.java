/*
 * Drives a registration screen: requestRegister and requestSmsSend pass their parameter to a
 * RegisterImpl, and the listener callbacks hand the registration result, or the generic success or
 * failure, back to the view. Each callback checks the view first, so results arriving after
 * removeView are discarded.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.RegisterImpl;
import com.elranor.jnb.publics.mvp.listener.IRegisterListener;
import com.elranor.jnb.publics.mvp.model.IRegisterModel;
import com.elranor.jnb.publics.mvp.view.IRegisterView;

/**
 * 注册
 */

public class RegisterPresenter extends BasePresenter<IRegisterView> implements IRegisterModel, IRegisterListener {
    private RegisterImpl model;

    public RegisterPresenter(IRegisterView mView) {
        super(mView);
        // The impl is built with this presenter, which also implements IRegisterListener, as its
        // argument.
        model = new RegisterImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null)
            mView = null;
    }

    @Override
    public void requestRegisterSuccess(Object data) {
        if (mView != null)
            mView.requestRegisterSuccess(data);
    }

    @Override
    public void requestRegisterFailure(String code, String msg) {
        if (mView != null)
            mView.requestRegisterFailure(code, msg);
    }

    @Override
    public void requestSuccess(Object data) {
        if (mView != null)
            mView.requestSuccess(data);
    }

    @Override
    public void requestFailure(String code, String msg) {
        if (mView != null)
            mView.requestFailure(code, msg);
    }

    @Override
    public void requestRegister(Object param) {
        // Registration shows a "registering" loading message first; the SMS send request below
        // shows none.
        if (mView != null)
            mView.requestLoading("注册中...");
        if (model != null)
            model.requestRegister(param);
    }

    @Override
    public void requestSmsSend(Object param) {
        if (model != null)
            model.requestSmsSend(param);
    }
}
