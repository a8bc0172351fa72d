package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.RzImpl;
import com.elranor.jnb.client.mvp.listener.IRzListener;
import com.elranor.jnb.client.mvp.model.IRzModel;
import com.elranor.jnb.client.mvp.view.IRzView;
import com.elranor.jnb.publics.base.BasePresenter;

/**
 *
 * 功能描述：入账业务数据
 *
 */
public class RzPresenter extends BasePresenter<IRzView> implements IRzModel, IRzListener {
    private RzImpl model;

    public RzPresenter(IRzView iRzView) {
        super(iRzView);
        // Giving RzImpl this presenter as its listener is what routes its results to the callbacks
        // below.
        model = new RzImpl(this);
    }

    @Override
    protected void removeView() {
        // After this the six callbacks stop reaching the view, though RzImpl may still call them.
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
    public void requestRzTotalSuccess(Object tag) {
        if (mView != null) {
            mView.requestRzTotalSuccess(tag);
        }
    }

    @Override
    public void requestRzTotalFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestRzTotalFailure(tag, msg);
        }
    }

    @Override
    public void requestListSuccess(Object tag) {
        if (mView != null) {
            mView.requestListSuccess(tag);
        }
    }

    @Override
    public void requestListFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestListFailure(tag, msg);
        }
    }

    @Override
    public void requestRz() {
        if (model != null) {
            model.requestRz();
        }
    }

    @Override
    public void requestRzTotal() {
        if (model != null) {
            model.requestRzTotal();
        }
    }

    @Override
    public void requestSuccessList(Object tag) {
        // requestSuccessList is a request, not a callback: it forwards tag to RzImpl rather than
        // to the view.
        if (model != null) {
            model.requestSuccessList(tag);
        }
    }
}
