/*
 * Drives a paged bill list: requestBill forwards its argument and page number to BillImpl, which
 * was given this presenter as its IBaseLoadMoreListener. The first-load and load-more success and
 * failure callbacks are each relayed to the same-named view method while mView is set.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.BillImpl;
import com.elranor.jnb.agent.mvp.model.IBillModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public class BillPresenter extends BasePresenter<IBaseLoadMoreView>
        implements IBillModel, IBaseLoadMoreListener {

    private BillImpl model = new BillImpl(this);
    public BillPresenter(IBaseLoadMoreView mView) { super(mView); }

    @Override
    protected void removeView() {
        if(mView != null) mView = null;
    }

    @Override
    public void requestSuccess(Object data) {
        if(mView != null) mView.requestSuccess(data);
    }

    @Override
    public void requestFailure(String code, String msg) {
        if(mView != null) mView.requestFailure(code, msg);
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        if(mView != null) mView.requestLoadMoreSuccess(data);
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        if(mView != null) mView.requestLoadMoreFailure(code, msg);
    }

    @Override
    public void requestBill(Object model, int page) {
        // Only page 1 asks the view to show a loading message; a call with page 2 or higher skips
        // it and goes straight to the impl.
        if(page == 1 && mView != null) mView.requestLoading("获取中...");
        // The parameter named model shadows the field, so this.model is needed to reach the impl.
        if(this.model != null) this.model.requestBill(model, page);
    }
}
