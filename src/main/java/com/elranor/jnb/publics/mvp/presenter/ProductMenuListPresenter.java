/*
 * Pages through a product menu list. requestProductMenuList shows a fetching message on the
 * IBaseLoadMoreView, then passes the parameters and page number to ProductMenuListImpl. The model
 * answers through IBaseLoadMoreListener, and its first-load and load-more results are forwarded to
 * the matching view callbacks while a view is attached.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.mvp.impl.ProductMenuListImpl;
import com.elranor.jnb.publics.mvp.model.IProductMenuModel;

/**
 * 产品菜单列表页
 */

public class ProductMenuListPresenter extends BasePresenter<IBaseLoadMoreView> implements IProductMenuModel,IBaseLoadMoreListener {
    private ProductMenuListImpl model;

    public ProductMenuListPresenter(IBaseLoadMoreView view) {
        super(view);
        model = new ProductMenuListImpl(this);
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
    public void requestLoadMoreSuccess(Object params) {
        if (mView != null){
            mView.requestLoadMoreSuccess(params);
        }
    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
        if (mView != null){
            mView.requestLoadMoreFailure(code,message);
        }
    }

    @Override
    public void requestProductMenuList(Object params, int page) {
        if (mView != null) {
            mView.requestLoading("获取中...");
        }
        if (model != null){
            model.requestProductMenuList(params,page);
        }
    }
}
