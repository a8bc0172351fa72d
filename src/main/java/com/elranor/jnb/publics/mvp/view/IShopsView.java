/*
 * Extends the load-more base view with success and failure callbacks for three separate requests:
 * recommend, shops menu and shops hot.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public interface IShopsView extends IBaseLoadMoreView {

    void requestRecommendSuccess(Object date);
    void requestRecommendFailure(String errorCode, String errorMessage);

    void requestShopsMenuSuccess(Object date);
    void requestShopsMenuFailure(String errorCode, String errorMessage);

    void requestShopsHotSuccess(Object date);
    void requestShopsHotFailure(String errorCode, String errorMessage);


}
