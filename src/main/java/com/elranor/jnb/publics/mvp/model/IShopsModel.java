/*
 * Shop screen requests: recommendations, banner, menu and hot shops. Only the hot-shops request is
 * paged.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IShopsModel {

    void requestShopsRecommend(Object object);

    void requestShopsBanner(Object object);

    void requestShopsHot(Object object, int page);

    void requestShopsMenu(Object object);
}
