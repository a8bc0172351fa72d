/*
 * Callbacks for four cart operations: adding, reducing, creating an order and deleting. Each
 * reports either a success with the result object or a failure with a code and message.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface ICartListener extends IBaseListener {

    void requestPlusSuccess(Object object);

    void requestPlusFailure(String code, String msg);

    void requestReduceSuccess(Object object);

    void requestReduceFailure(String code, String msg);

    void requestCreateOrderSuccess(Object object);

    void requestCreateOrderFailure(String code, String msg);

    void requestDelSuccess(Object object);

    void requestDelFailure(String code, String msg);
}
