/*
 * Callbacks for setting a default bank and unbinding a bank, each as a success method with an
 * Object result and a failure method with a code and a message.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IBankListener extends IBaseListener {

    void requestSetDefaultSuccess(Object obj);

    void requestSetDefaultFailure(String code,String msg);

    void requestUnBindBankSuccess(Object obj);

    void requestUnBindBankFailure(String code,String msg);
}
