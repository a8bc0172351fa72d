/*
 * Declares requests to load, cancel, give back and pay for an order, each given an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

import android.app.Activity;

public interface IOrderDetailsModel {

    void requestDetalis(Object tag);

    void requestCacncle(Object tag);

    void requestGiveBack(Object tag);

    void requestPay(Object tag);

    /**
     * This is the only request here that also needs an Android Activity alongside the tag.
     */
    void requestAlipay(Object tag,Activity activity);
}
