package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.PayCardImpl;
import com.elranor.jnb.client.mvp.listener.IPayCardListener;
import com.elranor.jnb.client.mvp.model.IPayCardModel;
import com.elranor.jnb.client.mvp.view.IPayCardView;
import com.elranor.jnb.publics.base.BasePresenter;

/**
 *
 * 功能描述：收款卡业务数据处理
 *
 */
public class PayCardPresenter extends BasePresenter<IPayCardView> implements IPayCardModel, IPayCardListener {
    private PayCardImpl model;

    public PayCardPresenter(IPayCardView iPayCardView) {
        super(iPayCardView);
        // PayCardImpl gets this presenter as its listener, so the callbacks below are how its
        // results reach the view.
        model = new PayCardImpl(this);
    }

    @Override
    protected void removeView() {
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
    public void requestTerminalDayWalletSuccess(Object tag) {
        if (mView != null) {
            mView.requestTerminalDayWalletSuccess(tag);
        }
    }

    @Override
    public void requestTerminalDayWalletFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestTerminalDayWalletFailure(tag, msg);
        }
    }

    @Override
    public void requestTerminalWalletTrend() {
        if (mView != null) {
            mView.requestLoading("获取中...");
        }

        // No tag is passed here, unlike requestTerminalDayWallet, which forwards its tag to the
        // model.
        if (model != null) {
            model.requestTerminalWalletTrend();
        }
    }

    @Override
    public void requestTerminalDayWallet(Object tag) {
        if (model != null) {
            model.requestTerminalDayWallet(tag);
        }
    }
}
