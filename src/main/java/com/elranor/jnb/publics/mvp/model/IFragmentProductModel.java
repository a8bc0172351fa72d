/*
 * Requests a paged product list, the menu and the banner as three separate calls.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IFragmentProductModel {

    void requestList(Object object, int page);

    void requestMenu(Object object);

    void requestBanner(Object object);
}
