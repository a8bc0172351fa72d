/*
 * Used by WxLoginBindPhoneImpl: the base callbacks receive SMS-send results, and the WeChat
 * callbacks below receive the login token or the failure.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IWxLoginBindPhoneListener extends IBaseListener {

    void requestWeichatLoginSuccess(Object object);

    void requestWeichatLoginFailure(String code, String msg);
}
