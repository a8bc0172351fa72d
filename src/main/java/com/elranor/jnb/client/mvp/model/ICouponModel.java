/*
 * Requests coupons with an Object tag, an int page number and an int status.
 */
package com.elranor.jnb.client.mvp.model;

public interface ICouponModel {

    void requestCoupon(Object tag,int page,int status);
}
