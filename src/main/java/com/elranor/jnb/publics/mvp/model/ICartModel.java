/*
 * Cart requests: fetch, increase, decrease, create order and delete. Each takes an untyped
 * argument.
 */
package com.elranor.jnb.publics.mvp.model;

public interface ICartModel {

    void requestCart(Object object);

    void requestPlus(Object object);

    void requestReduce(Object object);

    void requestCreateOrder(Object object);

    void requestDel(Object object);
}
