/*
 * Serves a paged shop-category list: requestShopsMenuList shows a loading message and forwards the
 * parameter and action type to a ShopsMenuImpl, and the load-more listener methods pass results on
 * to an IBaseLoadMoreView. First-page and load-more outcomes have separate callbacks, and all of
 * them are dropped once removeView has cleared the view.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.mvp.impl.ShopsMenuImpl;
import com.elranor.jnb.publics.mvp.model.IShopsMenuModel;

/**
 * 商城分類
 */

public class ShopsMenuPresenter extends BasePresenter<IBaseLoadMoreView> implements IShopsMenuModel, IBaseLoadMoreListener {
    private ShopsMenuImpl model;

    public ShopsMenuPresenter(IBaseLoadMoreView mView) {
        super(mView);
        // The impl is built with this presenter, which implements IBaseLoadMoreListener, as its
        // argument.
        model = new ShopsMenuImpl(this);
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
    public void requestShopsMenuList(Object param, int actionType) {
        if (mView != null)
            mView.requestLoading("获取中...");
        // actionType is passed through unchanged; this class never reads it.
        if (model != null)
            model.requestShopsMenuList(param, actionType);
    }

}
