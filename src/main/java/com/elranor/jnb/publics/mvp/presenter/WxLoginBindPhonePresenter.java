/*
 * Handles the Weichat login and phone-binding screen: requestWeichatLogin and requestSmsSend
 * forward their parameter to a WxLoginBindPhoneImpl, and the listener callbacks send the login
 * result, or the generic success and failure, on to the view. The view reference is checked before
 * each call, so results that arrive after removeView are dropped.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.WxLoginBindPhoneImpl;
import com.elranor.jnb.publics.mvp.listener.IWxLoginBindPhoneListener;
import com.elranor.jnb.publics.mvp.model.IWxLoginBindPhoneModel;
import com.elranor.jnb.publics.mvp.view.IWxLoginBindPhoneView;

/**
 * 微信登录验证
 */

public class WxLoginBindPhonePresenter extends BasePresenter<IWxLoginBindPhoneView> implements IWxLoginBindPhoneModel, IWxLoginBindPhoneListener {
    private WxLoginBindPhoneImpl model;

    public WxLoginBindPhonePresenter(IWxLoginBindPhoneView mView) {
        super(mView);
        // The impl is built with this presenter, which implements IWxLoginBindPhoneListener, as
        // its argument.
        model = new WxLoginBindPhoneImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null)
            mView = null;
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
    public void requestWeichatLoginSuccess(Object data) {
        if (mView != null)
            mView.requestWeichatLoginSuccess(data);
    }

    @Override
    public void requestWeichatLoginFailure(String code, String msg) {
        if (mView != null)
            mView.requestWeichatLoginFailure(code, msg);
    }

    @Override
    public void requestWeichatLogin(Object param) {
        // Only the login request shows an account-creation loading message; sending the SMS below
        // shows none.
        if (mView != null)
            mView.requestLoading("账户创建中...");
        if (model != null)
            model.requestWeichatLogin(param);
    }

    @Override
    public void requestSmsSend(Object param) {
        if (model != null)
            model.requestSmsSend(param);
    }
}
