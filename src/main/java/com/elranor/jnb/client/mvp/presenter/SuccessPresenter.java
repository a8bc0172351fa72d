/*
 * Relays between the success screen and SuccessImpl. Trend, total and list requests go to the
 * model. The model's results come back through the listener methods and are passed on to mView.
 * The constructor passes the presenter to SuccessImpl, so the model's callbacks land here before
 * they reach the view. Every callback checks mView first, so nothing is delivered after removeView
 * clears it.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.SuccessImpl;
import com.elranor.jnb.client.mvp.listener.ISuccessListener;
import com.elranor.jnb.client.mvp.model.ISuccessModel;
import com.elranor.jnb.client.mvp.view.ISuccessView;
import com.elranor.jnb.publics.base.BasePresenter;

public class SuccessPresenter extends BasePresenter<ISuccessView> implements ISuccessModel, ISuccessListener {
    private SuccessImpl model;

    public SuccessPresenter(ISuccessView view) {
        super(view);
        model = new SuccessImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object response) {
        if (mView != null) {
            mView.requestSuccess(response);
        }
    }

    @Override
    public void requestFailure(String code, String message) {
        if (mView != null) {
            mView.requestFailure(code, message);
        }
    }

    @Override
    public void requestTrendSuccess(Object response) {
        if (mView != null) {
            mView.requestTrendSuccess(response);
        }
    }

    @Override
    public void requestTrendFailure(String code, String message) {
        if (mView != null) {
            mView.requestTrendFailure(code, message);
        }
    }

    /**
     * List results travel on their own path, requestListSuccess, apart from the base
     * requestSuccess.
     */
    @Override
    public void requestListSuccess(Object response) {
        if (mView != null) {
            mView.requestListSuccess(response);
        }
    }

    @Override
    public void requestListFailure(String code, String message) {
        if (mView != null) {
            mView.requestListFailure(code, message);
        }
    }

    @Override
    public void requestTrend() {
        if (model != null) {
            model.requestTrend();
        }
    }

    @Override
    public void requestTotal() {
        if (model != null) {
            model.requestTotal();
        }
    }

    @Override
    public void requestSuccessList(Object params) {
        if (model != null) {
            model.requestSuccessList(params);
        }
    }
}
