/*
 * Feeds the product category page from FragmentProductImpl. Banner and menu requests go straight
 * to the model, while requestList first shows a fetching message and then asks for a page of
 * products. Answers come back through IFragmentProductListener as menu, list or generic
 * success/failure callbacks, and are forwarded to IFragmentProductView while it is attached.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.FragmentProductImpl;
import com.elranor.jnb.publics.mvp.listener.IFragmentProductListener;
import com.elranor.jnb.publics.mvp.model.IFragmentProductModel;
import com.elranor.jnb.publics.mvp.view.IFragmentProductView;

/**
 * 商品（分类页）
 */

public class FragmentProductPresenter extends BasePresenter<IFragmentProductView> implements IFragmentProductListener,IFragmentProductModel {
    private FragmentProductImpl model;

    public FragmentProductPresenter(IFragmentProductView view) {
        super(view);
        model = new FragmentProductImpl(this);
    }

    @Override
    protected void removeView() {
        // Clearing mView makes every callback below do nothing, but requests can still be sent to
        // the model.
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void requestMenuSuccess(Object params) {
        if (mView != null){
            mView.requestMenuSuccess(params);
        }
    }

    @Override
    public void requestMenuFailure(String code, String message) {
        if (mView != null){
            mView.requestMenuFailure(code,message);
        }
    }

    @Override
    public void requestListSuccess(Object params) {
        if (mView != null){
            mView.requestListSuccess(params);
        }
    }

    @Override
    public void requestListFailure(String code, String message) {
        if (mView != null){
            mView.requestListFailure(code,message);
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
    public void requestBanner(Object params) {
        if (model != null){
            model.requestBanner(params);
        }
    }

    @Override
    public void requestMenu(Object params) {
        if (model != null){
            model.requestMenu(params);
        }
    }

    @Override
    public void requestList(Object params, int page) {
        if (mView != null) {
            mView.requestLoading("获取中...");
        }
        if (model != null){
            model.requestList(params,page);
        }
    }
}
