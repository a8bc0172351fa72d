/*
 * Receives results for three separate requests: product details, adding to cart and the cart
 * count. Each has its own success and failure callback.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface ICommodityDetailsListener extends IBaseListener {

    void requestProductDetailsSuccess(Object object);

    void requestProductDetailsFailure(String code, String msg);

    void requestAddCartSuccess(Object object);

    void requestAddCartFailure(String code, String msg);

    void requestCartNumsSuccess(Object object);

    void requestCartNumsFailure(String code, String msg);
}
