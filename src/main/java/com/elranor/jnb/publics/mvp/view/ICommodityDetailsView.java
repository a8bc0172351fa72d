/*
 * Callbacks for a product detail screen's three independent requests (details, cart count and
 * add-to-cart), each reported through its own success and failure pair.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface ICommodityDetailsView extends IBaseLoadingView {

    void requestProductDetailsSuccess(Object data);
    void requestProductDetailsFailure(String errorCode, String errorMessage);

    void requestCartNumsSuccess(Object data);
    void requestCartNumsFailure(String errorCode, String errorMessage);

    void requestAddCartSuccess(Object data);
    void requestAddCartFailure(String errorCode, String errorMessage);

}
