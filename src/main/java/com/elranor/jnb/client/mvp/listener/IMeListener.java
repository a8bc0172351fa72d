/*
 * Callbacks for the wallet, sign, invitation-code binding, nickname update, SMS sending, phone
 * binding and password requests. Each success method gets an Object and each failure method gets a
 * code and a message. In some pairs the failure method is declared before the success method.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IMeListener extends IBaseListener {

    /**
     * Failure partner of requestUserWalletSuccess below; an implementer must use this exact name.
     */
    void requestUserWalleFailure(String code, String msg);

    void requestUserWalletSuccess(Object data);

    void requestUserSignFailure(String code, String msg);

    void requestUserSignSuccess(Object data);


    void requestBindInvCodeSuccess(Object data);

    void requestBindInvCodeFailure(String code, String msg);

    void requestUpNicNameSuccess(Object obj);

    void requestUpNicNameFailure(String code, String msg);

    /**
     * This SMS pair matches the requests that IMeModel inherits from ISmsModel.
     */
    void requestSendSmsSuccess(Object obj);

    void requestSendSmsFailure(String code, String msg);

    void requestBindPhoneFailure(String code, String msg);

    void requestBindPhoneSuccess(Object data);

    void requestFindPassFailure(String code, String msg);

    void requestFindPassSuccess(Object data);
}
