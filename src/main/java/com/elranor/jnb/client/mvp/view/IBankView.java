/*
 * Receives the outcome of unbinding a bank and of setting a default, each as a success payload or
 * a failure code and message.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IBankView extends IBaseLoadingView {

    void requestUnBindBankSuccess(Object object);

    void requestUnBindBankFailure(String code, String msg);

    void requestSetDefaultSuccess(Object object);

    void requestSetDefaultFailure(String code, String msg);

}
