/*
 * Mediates the shopping-cart screen. Each user action (load the cart, reduce or add a quantity,
 * delete, create an order) first puts the ICartView into a loading state with its own message,
 * then calls the matching CartImpl method. CartImpl was given this presenter as its ICartListener,
 * so each outcome returns through a success/failure pair here and is forwarded to the view. After
 * removeView sets mView to null, new requests still reach the model, but their results are
 * silently dropped.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.CartImpl;
import com.elranor.jnb.publics.mvp.listener.ICartListener;
import com.elranor.jnb.publics.mvp.model.ICartModel;
import com.elranor.jnb.publics.mvp.view.ICartView;

/**
 * 购物车
 */

public class CartPresenter extends BasePresenter<ICartView> implements ICartModel, ICartListener {
    private CartImpl model;

    public CartPresenter(ICartView view) {
        super(view);
        model = new CartImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void requestReduceSuccess(Object params) {
        if (mView != null) {
            mView.requestReduceSuccess(params);
        }
    }

    @Override
    public void requestReduceFailure(String code, String message) {
        if (mView != null) {
            mView.requestReduceFailure(code, message);
        }
    }

    @Override
    public void requestPlusSuccess(Object params) {
        if (mView != null) {
            mView.requestPlusSuccess(params);
        }
    }

    @Override
    public void requestPlusFailure(String code, String message) {
        if (mView != null) {
            mView.requestPlusFailure(code, message);
        }
    }

    @Override
    public void requestDelSuccess(Object params) {
        if (mView != null) {
            mView.requestDelSuccess(params);
        }
    }

    @Override
    public void requestDelFailure(String code, String message) {
        if (mView != null) {
            mView.requestDelFailure(code, message);
        }
    }

    @Override
    public void requestCreateOrderSuccess(Object params) {
        if (mView != null) {
            mView.requestCreateOrderSuccess(params);
        }
    }

    @Override
    public void requestCreateOrderFailure(String code, String message) {
        if (mView != null) {
            mView.requestCreateOrderFailure(code, message);
        }
    }

    @Override
    public void requestSuccess(Object params) {
        if (mView != null) {
            mView.requestSuccess(params);
        }
    }

    @Override
    public void requestFailure(String code, String message) {
        if (mView != null) {
            mView.requestFailure(code, message);
        }
    }

    @Override
    public void requestCart(Object params) {
        if (mView != null) {
            mView.requestLoading("获取中...");
        }
        if (model != null){
            model.requestCart(params);
        }
    }

    @Override
    public void requestReduce(Object params) {
        if (mView != null) {
            // Reduce, plus and delete all share the same data-submitting message.
            mView.requestLoading("数据提交...");
        }
        if (model != null){
            model.requestReduce(params);
        }
    }

    @Override
    public void requestPlus(Object params) {
        if (mView != null) {
            mView.requestLoading("数据提交...");
        }
        if (model != null){
            model.requestPlus(params);
        }
    }

    @Override
    public void requestDel(Object params) {
        if (mView != null) {
            mView.requestLoading("数据提交...");
        }
        if (model != null){
            model.requestDel(params);
        }
    }

    @Override
    public void requestCreateOrder(Object params) {
        if (mView != null) {
            // Creating an order shows an order-submitting message instead of the generic
            // data-submitting one.
            mView.requestLoading("订单提交...");
        }
        if (model != null){
            model.requestCreateOrder(params);
        }
    }
}
