/*
 * Receives results of four requests (more balance records, integral, withdraw and more integral).
 * Each has a success callback with an untyped payload and a failure callback with a code and
 * message.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IBalanceDetailedView extends IBaseLoadingView {

    void requestBalanceMoreSuccess(Object object);

    void requestBalanceMoreFailure(String code, String msg);

    void requestIntegralSuccess(Object object);

    void requestIntegraFailure(String code, String msg);

    void requestWithdrawSuccess(Object object);

    void requestWithdrawFailure(String code, String msg);

    void requestIntegraMoreSuccess(Object object);

    void requestIntegraMoreFailure(String code, String msg);

}
