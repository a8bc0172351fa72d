/*
 * Callbacks for cancelling, giving back and paying for an order, plus a bare signal when Alipay
 * succeeds.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IOrderDetailsListener extends IBaseListener{

    void requestCacncleSuccess(Object obj);

    void requestCacncleFailure(String code,String msg);

    void requestGiveBackSuccess(Object obj);

    void requestGiveBackFailure(String code,String msg);

    void requestPaySuccess(Object obj);

    void requestPayFailure(String code,String msg);

    /**
     * Takes no argument, unlike the other success methods here, and has no failure partner in this
     * interface.
     */
    void requestAlipaySuccess();

}
