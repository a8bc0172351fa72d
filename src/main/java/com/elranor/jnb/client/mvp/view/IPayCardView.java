/*
 * Receives the success payload, or the failure code and message, of the terminal day-wallet
 * request.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IPayCardView extends IBaseLoadingView {

    void requestTerminalDayWalletSuccess(Object object);

    void requestTerminalDayWalletFailure(String code, String msg);

}
