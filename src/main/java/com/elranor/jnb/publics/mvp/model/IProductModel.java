/*
 * Requests hot products, the product menu and the product banner, each on its own.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IProductModel {

    void requestHot(Object object);

    void requestProductMenu(Object object);

    void requestProductBanner(Object object);
}
