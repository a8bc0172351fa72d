/*
 * Callbacks for the hot-product and product-menu requests, each split into a success method taking
 * data and a failure method taking an error code and message.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IProductView extends IBaseLoadingView {

    void requestHotSuccess(Object data);
    void requestHotFailure(String errorCode, String errorMessage);

    void requestProductMenuSuccess(Object data);
    void requestProductMenuFailure(String errorCode, String errorMessage);

}
