/*
 * Manages bank cards through BankModelImpl. It requests the card list, sets a default card and
 * unbinds a card, and relays each result to IBankView while mView is set. Setting the default and
 * unbinding show a loading message before delegating; loading the list does not.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.BankModelImpl;
import com.elranor.jnb.client.mvp.listener.IBankListener;
import com.elranor.jnb.client.mvp.model.IBankModel;
import com.elranor.jnb.client.mvp.view.IBankView;
import com.elranor.jnb.publics.base.BasePresenter;

public class BankPresenter extends BasePresenter<IBankView> implements IBankModel, IBankListener {

    private BankModelImpl model;

    public BankPresenter(IBankView view) {
        super(view);
        model = new BankModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null)
            mView = null;
    }

    /**
     * requestBankList has no dedicated callback pair in this class, unlike set-default and unbind,
     * which each have their own success and failure methods.
     */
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
    public void requestSetDefaultSuccess(Object baseBean) {
        if (mView != null)
            mView.requestSetDefaultSuccess(baseBean);
    }

    @Override
    public void requestSetDefaultFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestSetDefaultFailure(resultCode, errMsg);
    }

    @Override
    public void requestUnBindBankSuccess(Object baseBean) {
        if (mView != null)
            mView.requestUnBindBankSuccess(baseBean);
    }

    @Override
    public void requestUnBindBankFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestUnBindBankFailure(resultCode, errMsg);
    }

    /**
     * No loading message is shown here, so a caller that wants a busy indicator for the list must
     * show it itself.
     */
    @Override
    public void requestBankList(Object object) {
        if (model != null)
            model.requestBankList(object);
    }

    @Override
    public void requestSetDefault(Object object) {
        if (mView != null)
            mView.requestLoading("提交中...");
        if (model != null)
            model.requestSetDefault(object);
    }

    /**
     * The loading message is shown before delegating, so the view is already in its loading state
     * when the model reports through requestUnBindBankSuccess or requestUnBindBankFailure.
     */
    @Override
    public void requestUnBindBank(Object object) {
        if (mView != null)
            mView.requestLoading("解绑中...");
        if (model != null)
            model.requestUnBindBank(object);
    }
}
