package com.elranor.jnb.client.mvp.presenter;

import android.app.Activity;

import com.elranor.jnb.client.mvp.impl.OrderDetailsImpl;
import com.elranor.jnb.client.mvp.listener.IOrderDetailsListener;
import com.elranor.jnb.client.mvp.model.IOrderDetailsModel;
import com.elranor.jnb.client.mvp.view.IOrderDetailsView;
import com.elranor.jnb.publics.base.BasePresenter;

/**
 *
 * 功能描述：订单详情业务数据处理
 *
 */
public class OrderDetailsPresenter extends BasePresenter<IOrderDetailsView> implements IOrderDetailsModel, IOrderDetailsListener {
    private OrderDetailsImpl model;

    public OrderDetailsPresenter(IOrderDetailsView iOrderDetailsView) {
        super(iOrderDetailsView);
        // OrderDetailsImpl receives this presenter as its IOrderDetailsListener, which is how the
        // success and failure methods below are reached.
        model = new OrderDetailsImpl(this);
    }

    @Override
    protected void removeView() {
        // Runs before mView is cleared; unlike the request methods it does not check model for
        // null, relying on the constructor having set it.
        model.removeHandlerMesssage();

        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object tag) {
        if (mView != null) {
            mView.requestSuccess(tag);
        }
    }

    @Override
    public void requestFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestFailure(tag, msg);
        }
    }

    @Override
    public void requestCacncleSuccess(Object tag) {
        if (mView != null) {
            mView.requestCacncleSuccess(tag);
        }
    }

    @Override
    public void requestCacncleFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestCacncleFailure(tag, msg);
        }
    }

    @Override
    public void requestPaySuccess(Object tag) {
        if (mView != null) {
            mView.requestPaySuccess(tag);
        }
    }

    @Override
    public void requestPayFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestPayFailure(tag, msg);
        }
    }

    @Override
    public void requestGiveBackSuccess(Object tag) {
        if (mView != null) {
            mView.requestGiveBackSuccess(tag);
        }
    }

    @Override
    public void requestGiveBackFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestGiveBackFailure(tag, msg);
        }
    }

    /**
     * Carries no tag, so the view receives only the signal itself.
     */
    @Override
    public void requestAlipaySuccess() {
        if (mView != null) {
            mView.requestAlipaySuccess();
        }
    }

    @Override
    public void requestDetalis(Object tag) {
        if (mView != null) {
            mView.requestLoading("获取中...");
        }

        if (model != null) {
            model.requestDetalis(tag);
        }
    }

    @Override
    public void requestCacncle(Object tag) {
        if (mView != null) {
            // Cancel is the only request that shows "取消中..."; details uses "获取中...", and pay,
            // give-back and Alipay use "提交中...".
            mView.requestLoading("取消中...");
        }

        if (model != null) {
            model.requestCacncle(tag);
        }
    }

    @Override
    public void requestPay(Object tag) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }

        if (model != null) {
            model.requestPay(tag);
        }
    }

    @Override
    public void requestGiveBack(Object tag) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }

        if (model != null) {
            model.requestGiveBack(tag);
        }
    }

    @Override
    public void requestAlipay(Object tag, Activity mActivity) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }

        if (model != null) {
            // The Activity is only handed on to the model; the presenter keeps no reference to it.
            model.requestAlipay(tag, mActivity);
        }
    }
}
