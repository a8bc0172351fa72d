/*
 * Requests one page of orders, given an Object tag and an int page.
 */
package com.elranor.jnb.client.mvp.model;

public interface IOrderModel {

    void requestOrder(Object tag,int page);
}
