/*
 * Sends paged balance and integral history requests and withdrawal requests to BalanceDetailedImpl
 * and forwards each result to IBalanceDetailedView while a view is attached. Further pages have
 * their own success and failure callbacks, the More methods, separate from the first-load ones.
 * Paged requests show the loading message only for page 1. Withdrawal shows it every time a view
 * is attached.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.BalanceDetailedImpl;
import com.elranor.jnb.client.mvp.listener.IBalanceDetailedListener;
import com.elranor.jnb.client.mvp.model.IBalanceDetailedModel;
import com.elranor.jnb.client.mvp.view.IBalanceDetailedView;
import com.elranor.jnb.publics.base.BasePresenter;

/**
 * 余额管理的P层
 */

public class BalanceDetailedPresenter extends BasePresenter<IBalanceDetailedView> implements IBalanceDetailedModel, IBalanceDetailedListener {

    private BalanceDetailedImpl model;

    public BalanceDetailedPresenter(IBalanceDetailedView view) {
        super(view);
        model = new BalanceDetailedImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null)
            mView = null;
    }

    @Override
    public void requestSuccess(Object baseBean) {
        if (mView != null)
            mView.requestSuccess(baseBean);
    }

    @Override
    public void requestFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestFailure(resultCode, errMsg);
    }

    @Override
    public void requestBalanceMoreSuccess(Object baseBean) {
        if (mView != null)
            mView.requestBalanceMoreSuccess(baseBean);
    }

    @Override
    public void requestBalanceMoreFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestBalanceMoreFailure(resultCode, errMsg);
    }

    @Override
    public void requestIntegralSuccess(Object baseBean) {
        if (mView != null)
            mView.requestIntegralSuccess(baseBean);
    }

    /**
     * These Integra-prefixed names override listener methods and call identically named view
     * methods, so renaming one means changing both interfaces together.
     */
    @Override
    public void requestIntegraFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestIntegraFailure(resultCode, errMsg);
    }

    @Override
    public void requestIntegraMoreSuccess(Object baseBean) {
        if (mView != null)
            mView.requestIntegraMoreSuccess(baseBean);
    }

    @Override
    public void requestIntegraMoreFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestIntegraMoreFailure(resultCode, errMsg);
    }

    @Override
    public void requestWithdrawSuccess(Object baseBean) {
        if (mView != null)
            mView.requestWithdrawSuccess(baseBean);
    }

    @Override
    public void requestWithdrawFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestWithdrawFailure(resultCode, errMsg);
    }

    /**
     * The loading message is shown only when currentPage is 1. With currentPage 2, the request
     * goes straight to the model with no loading message. This presenter neither tracks nor
     * increments the page number, so the caller owns the page count.
     */
    @Override
    public void requestBalanceDetail(Object object, int currentPage) {
        if (currentPage == 1 && mView != null)
            mView.requestLoading("获取中...");
        if (model != null)
            model.requestBalanceDetail(object, currentPage);
    }

    /**
     * Same page-1 rule as requestBalanceDetail; the page number reaches the model unchanged.
     */
    @Override
    public void requestIntegralDetail(Object object, int currentPage) {
        if (currentPage == 1 && mView != null)
            mView.requestLoading("获取中...");
        if (model != null)
            model.requestIntegralDetail(object, currentPage);
    }

    /**
     * Withdrawal is not paged, so the loading message is shown whenever a view is attached.
     */
    @Override
    public void requestWithdraw(Object object) {
        if (mView != null)
            mView.requestLoading("申请中...");
        if (model != null)
            model.requestWithdraw(object);
    }
}
