/*
 * Requests one page of a shop menu list by query argument and page number.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IShopsMenuModel {

    void requestShopsMenuList(Object object, int page);
}
