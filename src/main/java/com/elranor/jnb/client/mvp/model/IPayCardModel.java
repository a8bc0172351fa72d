/*
 * Declares a terminal day-wallet request given a tag and a terminal wallet-trend request that
 * takes no argument.
 */
package com.elranor.jnb.client.mvp.model;

public interface IPayCardModel {

    void requestTerminalDayWallet(Object tag);

    void requestTerminalWalletTrend();
}
