/*
 * Sits between the follow screen and FollowImpl. Trend, total and browse-list requests from the
 * view go to the model, and each success or failure the model reports goes to the matching method
 * of mView. The constructor registers the presenter as FollowImpl's listener, so all results pass
 * through here. Once removeView sets mView to null, the null checks discard any later result.
 * Unlike the entering presenter, no loading message is shown before a request.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.FollowImpl;
import com.elranor.jnb.client.mvp.listener.IFollowListener;
import com.elranor.jnb.client.mvp.model.IFollowModel;
import com.elranor.jnb.client.mvp.view.IFollowView;
import com.elranor.jnb.publics.base.BasePresenter;

public class FollowPresenter extends BasePresenter<IFollowView> implements IFollowModel, IFollowListener {
    private FollowImpl model;

    public FollowPresenter(IFollowView view) {
        super(view);
        // The model reports back to this presenter, which relays each result to the view.
        model = new FollowImpl(this);
    }

    @Override
    protected void removeView() {
        // Clearing mView turns every later callback in this class into a no-op.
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

    @Override
    public void requestBrowseListSuccess(Object response) {
        if (mView != null) {
            mView.requestBrowseListSuccess(response);
        }
    }

    @Override
    public void requestBrowseListFailure(String code, String message) {
        if (mView != null) {
            mView.requestBrowseListFailure(code, message);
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
    public void requestBrowseList(Object params, int isClean) {
        if (model != null) {
            model.requestBrowseList(params, isClean);
        }
    }
}
