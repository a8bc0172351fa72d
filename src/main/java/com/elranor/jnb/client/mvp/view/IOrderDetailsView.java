/*
 * Receives Cacncle, pay and give-back results as a success payload or a failure code and message;
 * the Alipay success callback takes no payload and has no failure counterpart.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IOrderDetailsView extends IBaseLoadingView {

    void requestCacncleSuccess(Object object);

    void requestCacncleFailure(String code, String msg);

    void requestPaySuccess(Object object);

    void requestPayFailure(String code, String msg);

    void requestAlipaySuccess();

    void requestGiveBackSuccess(Object object);

    void requestGiveBackFailure(String code, String msg);


}
