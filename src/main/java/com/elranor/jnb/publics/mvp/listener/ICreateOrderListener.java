/*
 * Reports payment results: a success with a result object, a failure with a code and message, and
 * Alipay completion.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface ICreateOrderListener extends IBaseListener {

    void requestPaySuccess(Object object);


    void requestPayFailure(String code, String msg);

    /**
     * Takes no argument, unlike the other callbacks, so it signals completion only.
     */
    void requestAlipaySuccess();
}
