/*
 * Declares the home screen's requests. Banner, goods list, sign, balance and popup activity take
 * an Object tag, while home message, today's sign, carousel message and sign reward take no
 * argument.
 */
package com.elranor.jnb.client.mvp.model;

public interface IClientHomeModel {

    void requestHomeBanner(Object tag);

    void requestHomeMsg();

    void requestGoodsList(Object tag);

    void requestSign(Object tag);

    void requestSignToday();

    void requestCarouselMsg();

    void requestBalance(Object tag);

    void requestSignReward();

    void requestPopoupActivity(Object tag);

}
