/*
 * Receives results of seven account requests: user wallet, BindInvCode, binding a phone, sending
 * an SMS, FindPass, user sign and UpNicName. Each has a success callback carrying an untyped
 * payload and a failure callback carrying a code and message, so the implementer must cast each
 * payload to the type the presenter sends.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IMeView extends IBaseLoadingView {

    void requestUserWalletSuccess(Object object);

    void requestUserWalleFailure(String code, String msg);

    void requestBindInvCodeSuccess(Object object);

    void requestBindInvCodeFailure(String code, String msg);

    void requestBindPhoneSuccess(Object object);

    void requestBindPhoneFailure(String code, String msg);

    void requestSendSmsSuccess(Object object);

    void requestSendSmsFailure(String code, String msg);

    void requestFindPassSuccess(Object object);

    void requestFindPassFailure(String code, String msg);

    void requestUserSignSuccess(Object object);

    void requestUserSignFailure(String code, String msg);

    void requestUpNicNameSuccess(Object object);

    void requestUpNicNameFailure(String code, String msg);

}
