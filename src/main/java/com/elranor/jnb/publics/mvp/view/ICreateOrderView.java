/*
 * Order screen callbacks: a success and failure pair for the pay request, plus
 * requestAlipaySuccess, which carries no data.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface ICreateOrderView extends IBaseLoadingView {

    void requestPaySuccess(Object data);
    void requestPayFailure(String errorCode, String errorMessage);

    void requestAlipaySuccess();
}
