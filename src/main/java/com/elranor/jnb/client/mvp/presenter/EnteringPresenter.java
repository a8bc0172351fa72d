/*
 * Connects the entering screen to EnteringImpl. Calls from the view go down to the model, and the
 * model's callbacks come back up through this class to mView. The constructor hands the presenter
 * to EnteringImpl as its listener, so every result passes through the forwarding methods here.
 * Each of those methods checks mView first. After removeView clears mView, results that arrive
 * later are dropped instead of reaching a released screen.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.EnteringImpl;
import com.elranor.jnb.client.mvp.listener.IEnteringListener;
import com.elranor.jnb.client.mvp.model.IEnteringModel;
import com.elranor.jnb.client.mvp.view.IEnteringView;
import com.elranor.jnb.publics.base.BasePresenter;

public class EnteringPresenter extends BasePresenter<IEnteringView> implements IEnteringModel, IEnteringListener {
    private EnteringImpl model;

    public EnteringPresenter(IEnteringView view) {
        super(view);
        // Passing this makes the presenter the model's listener. The model object is created only
        // here.
        model = new EnteringImpl(this);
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
    public void requestEnteringSuccess(Object response) {
        if (mView != null) {
            mView.requestEnteringSuccess(response);
        }
    }

    @Override
    public void requestEnteringFailure(String code, String message) {
        if (mView != null) {
            mView.requestEnteringFailure(code, message);
        }
    }

    @Override
    public void requestLoadMoreSuccess(Object response) {
        if (mView != null) {
            mView.requestLoadMoreSuccess(response);
        }
    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
        if (mView != null) {
            mView.requestLoadMoreFailure(code, message);
        }
    }

    @Override
    public void requestEntering(Object params, int isRefresh) {
        // Only a refresh, where isRefresh equals 1, shows the loading message. Any other value,
        // such as 0 for a further page, goes straight to the model without one. The flag reaches
        // the model unchanged in both cases.
        if (isRefresh == 1 && mView != null) {
            mView.requestLoading("获取中..");
        }
        if (model != null) {
            model.requestEntering(params, isRefresh);
        }
    }

    @Override
    public void requestTotal() {
        if (model != null) {
            model.requestTotal();
        }
    }
}
