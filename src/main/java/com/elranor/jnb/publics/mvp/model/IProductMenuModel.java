/*
 * Requests one page of a product menu list, with the page number passed separately.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IProductMenuModel {

    void requestProductMenuList(Object object, int page);
}
