/*
 * Callbacks for balance details, integral details and withdrawal. Each success method takes its
 * result as an untyped Object, and each failure method takes a code and a message string.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IBalanceDetailedListener extends IBaseListener {

    void requestBalanceMoreSuccess(Object obj);

    void requestBalanceMoreFailure(String code,String msg);


    /**
     * Failure partner of requestIntegralSuccess on the next line; an implementer must use this
     * exact name.
     */
    void requestIntegraFailure(String code,String msg);

    void requestIntegralSuccess(Object obj);

    void requestWithdrawFailure(String code,String msg);

    void requestWithdrawSuccess(Object obj);


    /**
     * A second integral pair, separate from the one above, so an implementation must handle both
     * sets.
     */
    void requestIntegraMoreSuccess(Object obj);

    void requestIntegraMoreFailure(String code,String msg);

}
