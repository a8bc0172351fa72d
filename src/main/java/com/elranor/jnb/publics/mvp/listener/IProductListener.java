/*
 * Receives hot-product results and product-menu results separately, each as a result object on
 * success or as a code and message on failure.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IProductListener extends IBaseListener {

    void requestHotSuccess(Object object);

    void requestHotFailure(String code, String msg);

    void requestProductMenuSuccess(Object object);

    void requestProductMenuFailure(String code, String msg);
}
