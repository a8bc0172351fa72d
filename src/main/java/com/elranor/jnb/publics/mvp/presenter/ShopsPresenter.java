/*
 * Coordinates a shop front screen with a ShopsImpl across four requests: banner, menu, recommended
 * items and a paged hot list. Each request method only forwards its parameter to the impl, while
 * each callback pair relays either a result or a code and message to the matching IShopsView
 * method; the plain success and failure pair and the load-more pair sit beside the menu, recommend
 * and hot pairs. Every callback is guarded by the view reference, so none reaches the view after
 * removeView.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.ShopsImpl;
import com.elranor.jnb.publics.mvp.listener.IShopsListener;
import com.elranor.jnb.publics.mvp.model.IShopsModel;
import com.elranor.jnb.publics.mvp.view.IShopsView;

/**
 * 商城
 */

public class ShopsPresenter extends BasePresenter<IShopsView> implements IShopsModel, IShopsListener {
    private ShopsImpl model;


    public ShopsPresenter(IShopsView mView) {
        super(mView);
        // The impl is built with this presenter, which implements IShopsListener, as its argument.
        model = new ShopsImpl(this);
    }

    @Override
    protected void removeView() {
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

    /**
     * The load-more pair is separate from the hot-list pair below; which pair a given response
     * arrives on is not decided in this class.
     */
    @Override
    public void requestLoadMoreSuccess(Object data) {
        if (mView != null)
            mView.requestLoadMoreSuccess(data);
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        if (mView != null)
            mView.requestLoadMoreFailure(code, msg);
    }

    @Override
    public void requestShopsMenuSuccess(Object data) {
        if (mView != null)
            mView.requestShopsMenuSuccess(data);
    }

    @Override
    public void requestShopsMenuFailure(String code, String msg) {
        if (mView != null)
            mView.requestShopsMenuFailure(code, msg);
    }

    @Override
    public void requestRecommendSuccess(Object data) {
        if (mView != null)
            mView.requestRecommendSuccess(data);
    }

    @Override
    public void requestRecommendFailure(String code, String msg) {
        if (mView != null)
            mView.requestRecommendFailure(code, msg);
    }

    @Override
    public void requestShopsHotSuccess(Object data) {
        if (mView != null)
            mView.requestShopsHotSuccess(data);
    }

    @Override
    public void requestShopsHotFailure(String code, String msg) {
        if (mView != null)
            mView.requestShopsHotFailure(code, msg);
    }

    @Override
    public void requestShopsBanner(Object param) {
        if (model != null)
            model.requestShopsBanner(param);
    }

    @Override
    public void requestShopsMenu(Object param) {
        if (model != null)
            model.requestShopsMenu(param);
    }

    @Override
    public void requestShopsRecommend(Object param) {
        if (model != null)
            model.requestShopsRecommend(param);
    }

    @Override
    public void requestShopsHot(Object param, int actionType) {
        // Only the hot-list request shows a loading message; the banner, menu and recommend
        // requests are forwarded silently, and actionType reaches the impl unchanged.
        if (mView != null)
            mView.requestLoading("获取中...");
        if (model != null)
            model.requestShopsHot(param, actionType);
    }
}
