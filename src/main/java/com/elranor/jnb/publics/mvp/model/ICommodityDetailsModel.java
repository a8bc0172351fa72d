/*
 * Product details, add-to-cart and cart-count requests; only the cart-count request takes no
 * argument.
 */
package com.elranor.jnb.publics.mvp.model;

public interface ICommodityDetailsModel {

    void requestProductDetails(Object object);

    void requestAddCart(Object object);

    void requestCartNums();

    void requestDetails(Object object);
}
