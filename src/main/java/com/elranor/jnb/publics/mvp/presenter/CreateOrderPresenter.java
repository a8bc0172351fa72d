/*
 * Runs order submission and payment. requestCreate, requestPay and requestAlipay each show a
 * submitting message on the ICreateOrderView, then pass the request on to CreateOrderImpl, which
 * reports back through ICreateOrderListener. Results are forwarded to the view while one is
 * attached. requestAlipay also hands the model an Activity, and removeView calls the model's
 * removeHandlerMesssage before clearing the view.
 */
package com.elranor.jnb.publics.mvp.presenter;

import android.app.Activity;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.CreateOrderImpl;
import com.elranor.jnb.publics.mvp.listener.ICreateOrderListener;
import com.elranor.jnb.publics.mvp.model.ICreateOrderModel;
import com.elranor.jnb.publics.mvp.view.ICreateOrderView;

/**
 * 订单支付
 */

public class CreateOrderPresenter extends BasePresenter<ICreateOrderView> implements ICreateOrderModel,ICreateOrderListener {
    private CreateOrderImpl model;

    public CreateOrderPresenter(ICreateOrderView view) {
        super(view);
        model = new CreateOrderImpl(this);
    }

    @Override
    protected void removeView() {
        // The model is assigned in the constructor and never reassigned here, so this call reaches
        // it; it runs before mView is cleared.
        model.removeHandlerMesssage();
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
    public void requestCreate(Object params) {
        if (mView != null) {
            mView.requestLoading("提交订单...");
        }
        if (model != null){
            model.requestCreate(params);
        }
    }

    @Override
    public void requestPay(Object params) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }
        if (model != null){
            model.requestPay(params);
        }
    }

    @Override
    public void requestAlipay(Object params, Activity activity) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }
        if (model != null){
            model.requestAlipay(params,activity);
        }
    }

    @Override
    public void requestPaySuccess(Object params) {
        if (mView != null){
            mView.requestPaySuccess(params);
        }
    }

    @Override
    public void requestPayFailure(String code, String message) {
        if (mView != null){
            mView.requestPayFailure(code,message);
        }
    }

    @Override
    public void requestAlipaySuccess() {
        if (mView != null){
            mView.requestAlipaySuccess();
        }
    }
}
