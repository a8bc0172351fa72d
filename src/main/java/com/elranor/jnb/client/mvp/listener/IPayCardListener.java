/*
 * One success and one failure callback for the terminal day-wallet request issued by
 * IPayCardModel.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IPayCardListener extends IBaseListener {

    void requestTerminalDayWalletSuccess(Object obj);

    void requestTerminalDayWalletFailure(String code,String msg);
}
