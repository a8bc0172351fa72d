/*
 * Mediates between a product screen and a ProductImpl: the screen calls the request methods, which
 * pass their parameter to the impl, and the callback methods relay banner, menu and hot-list
 * results to the view. The view reference is the only state shared by both directions, and once
 * removeView clears it every callback is dropped instead of reaching the view.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.ProductImpl;
import com.elranor.jnb.publics.mvp.listener.IProductListener;
import com.elranor.jnb.publics.mvp.model.IProductModel;
import com.elranor.jnb.publics.mvp.view.IProductView;

/**
 * 产品
 */

public class ProductPresenter extends BasePresenter<IProductView> implements IProductModel, IProductListener {
    private ProductImpl model;


    public ProductPresenter(IProductView mView) {
        super(mView);
        // The impl is built with this presenter, which implements IProductListener, as its
        // argument.
        model = new ProductImpl(this);
    }

    @Override
    protected void removeView() {
        // After this, each null guard below skips its view call, so late results go nowhere.
        if (mView != null)
            mView = null;
    }


    @Override
    public void requestSuccess(Object data) {
        if (mView != null)
            mView.requestSuccess(data);
    }

    @Override
    public void requestFailure(String code, String msg) {
        if (mView != null)
            mView.requestFailure(code, msg);
    }

    @Override
    public void requestProductMenuSuccess(Object data) {
        if (mView != null)
            mView.requestProductMenuSuccess(data);
    }

    @Override
    public void requestProductMenuFailure(String code, String msg) {
        if (mView != null)
            mView.requestProductMenuFailure(code,msg);
    }

    @Override
    public void requestHotSuccess(Object data) {
        if (mView != null)
            mView.requestHotSuccess(data);
    }

    @Override
    public void requestHotFailure(String code, String msg) {
        if (mView != null)
            mView.requestHotFailure(code,msg);
    }

    @Override
    public void requestProductBanner(Object param) {
        if (mView != null)
            mView.requestLoading("获取中...");
        if (model != null)
            model.requestProductBanner(param);
    }

    @Override
    public void requestProductMenu(Object param) {
        if (model != null)
            model.requestProductMenu(param);
    }

    @Override
    public void requestHot(Object param) {
        if (model != null)
            model.requestHot(param);
    }
}
