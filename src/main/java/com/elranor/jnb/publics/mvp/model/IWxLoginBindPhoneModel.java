/*
 * Implemented by WxLoginBindPhoneImpl, pairing the inherited SMS-send request with a WeChat login
 * request.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IWxLoginBindPhoneModel extends ISmsModel {

    void requestWeichatLogin(Object object);
}
