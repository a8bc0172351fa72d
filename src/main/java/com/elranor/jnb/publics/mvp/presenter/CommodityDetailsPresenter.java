/*
 * Serves a product-details screen with four requests to CommodityDetailsImpl. The details and
 * product-details requests each show a fetching message on the view first; the add-to-cart and
 * cart-count requests start without one. The model reports back through ICommodityDetailsListener
 * in four success/failure pairs: generic, product details, add-to-cart and cart count. These are
 * forwarded to ICommodityDetailsView only while it is attached.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.CommodityDetailsImpl;
import com.elranor.jnb.publics.mvp.listener.ICommodityDetailsListener;
import com.elranor.jnb.publics.mvp.model.ICommodityDetailsModel;
import com.elranor.jnb.publics.mvp.view.ICommodityDetailsView;

/**
 * 商品详情
 */

public class CommodityDetailsPresenter extends BasePresenter<ICommodityDetailsView> implements ICommodityDetailsModel,ICommodityDetailsListener {
    private CommodityDetailsImpl model;

    public CommodityDetailsPresenter(ICommodityDetailsView view) {
        super(view);
        model = new CommodityDetailsImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object params) {
        if (mView != null){
            mView.requestSuccess(params);
        }
    }

    @Override
    public void requestFailure(String code, String message) {
        if (mView != null){
            mView.requestFailure(code,message);
        }
    }

    @Override
    public void requestProductDetailsSuccess(Object params) {
        if (mView != null){
            mView.requestProductDetailsSuccess(params);
        }
    }

    @Override
    public void requestProductDetailsFailure(String code, String message) {
        if (mView != null){
            mView.requestProductDetailsFailure(code,message);
        }
    }

    @Override
    public void requestAddCartSuccess(Object params) {
        if (mView != null){
            mView.requestAddCartSuccess(params);
        }
    }

    @Override
    public void requestAddCartFailure(String code, String message) {
        if (mView != null){
            mView.requestAddCartFailure(code,message);
        }
    }

    @Override
    public void requestCartNumsSuccess(Object params) {
        if (mView != null){
            mView.requestCartNumsSuccess(params);
        }
    }

    @Override
    public void requestCartNumsFailure(String code, String message) {
        if (mView != null){
            mView.requestCartNumsFailure(code,message);
        }
    }

    @Override
    public void requestDetails(Object params) {
        if (mView != null) {
            mView.requestLoading("获取中...");
        }
        if (model != null){
            model.requestDetails(params);
        }
    }

    @Override
    public void requestProductDetails(Object params) {
        if (mView != null) {
            mView.requestLoading("获取中...");
        }
        if (model != null){
            model.requestProductDetails(params);
        }
    }

    @Override
    public void requestAddCart(Object params) {
        if (model != null){
            model.requestAddCart(params);
        }
    }

    @Override
    public void requestCartNums() {
        if (model != null){
            model.requestCartNums();
        }
    }
}
