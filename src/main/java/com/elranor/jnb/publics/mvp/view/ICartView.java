/*
 * Callbacks a cart screen implements to learn how its plus, reduce, delete and create-order
 * requests ended. Each request has one success method taking the response data and one failure
 * method taking an error code and message.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface ICartView extends IBaseLoadingView {

    void requestPlusSuccess(Object data);
    void requestPlusFailure(String errorCode, String errorMessage);

    void requestReduceSuccess(Object data);
    void requestReduceFailure(String errorCode, String errorMessage);

    void requestDelSuccess(Object data);
    void requestDelFailure(String errorCode, String errorMessage);

    void requestCreateOrderSuccess(Object data);
    void requestCreateOrderFailure(String errorCode, String errorMessage);

}
