/*
 * Loads shop recommendations for the order-success page. requestShopsRecommend goes to
 * CreateOrderSuccessImpl without a loading message, and the model's result returns through
 * IBaseListener to the IBaseLoadingView.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.mvp.impl.CreateOrderSuccessImpl;
import com.elranor.jnb.publics.mvp.model.ICreateOrderSuccessModel;

/**
 * 订单支付成功页--推荐
 */

public class CreateOrderSuccessPresenter extends BasePresenter<IBaseLoadingView> implements ICreateOrderSuccessModel,IBaseListener {
    private CreateOrderSuccessImpl model;

    public CreateOrderSuccessPresenter(IBaseLoadingView view) {
        super(view);
        // The model holds this presenter as its listener, so its answers reach requestSuccess and
        // requestFailure below, which drop them once removeView has cleared mView.
        model = new CreateOrderSuccessImpl(this);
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
    public void requestShopsRecommend(Object params) {
        if (model != null){
            model.requestShopsRecommend(params);
        }
    }
}
