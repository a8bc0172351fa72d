/*
 * Extends the load-more listener with separate success and failure callbacks for shop
 * recommendations, hot shop listings and shop menus. One view can therefore receive all three
 * kinds of result alongside the load-more results.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseLoadMoreListener;

public interface IShopsListener extends IBaseLoadMoreListener {

    void requestRecommendSuccess(Object object);

    void requestRecommendFailure(String code, String msg);

    void requestShopsHotSuccess(Object object);

    void requestShopsHotFailure(String code, String msg);

    void requestShopsMenuSuccess(Object object);

    void requestShopsMenuFailure(String code, String msg);
}
