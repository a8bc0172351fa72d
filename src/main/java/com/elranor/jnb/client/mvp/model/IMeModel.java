/*
 * Adds user info, wallet, sign, invitation code, nickname, phone binding and password requests to
 * the SMS requests inherited from ISmsModel. Only user info and wallet take no argument.
 */
package com.elranor.jnb.client.mvp.model;

import com.elranor.jnb.publics.mvp.model.ISmsModel;

public interface IMeModel extends ISmsModel{


    void requestUserInfo();

    void requestUserWallet();

    void requestUserSign(Object tag);

    void requestBindInvCode(Object tag);


    void requestUpNicName(Object tag);

    void requestBindPhone(Object tag);

    void requestFindPass(Object tag);
}
