/*
 * Order creation and payment requests; the Alipay request also needs an Activity.
 */
package com.elranor.jnb.publics.mvp.model;

import android.app.Activity;

public interface ICreateOrderModel {

    void requestCreate(Object object);

    void requestPay(Object object);

    void requestAlipay(Object object, Activity activity);
}
