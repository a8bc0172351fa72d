/*
 * Connects IChannelBView to ChannelBImpl. It is both the model interface the view calls and the
 * listener the model reports to. Requests are passed to the model, some after asking the view to
 * show a loading text. Each result is forwarded to the view only while one is attached, so once
 * removeView clears mView, replies that are still in flight are dropped.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.ChannelBImpl;
import com.elranor.jnb.agent.mvp.listener.IChannelBListener;
import com.elranor.jnb.agent.mvp.model.IChannleBModel;
import com.elranor.jnb.agent.mvp.view.IChannelBView;
import com.elranor.jnb.publics.base.BasePresenter;

public class ChannelBPresenter extends BasePresenter<IChannelBView> implements IChannleBModel,IChannelBListener {
    private ChannelBImpl model;
    public ChannelBPresenter(IChannelBView view) {
        super(view);
        // Passing this makes the presenter the model's listener, so every reply comes back through
        // the methods below.
        model = new ChannelBImpl(this);
    }

    /**
     * After this runs, every forwarding method sees a null view and does nothing.
     */
    @Override
    protected void removeView() {
        if(null!=mView) mView = null;
    }

    @Override
    public void requestLoadMoreSuccess(Object response) {
        if(null!=mView) mView.requestLoadMoreSuccess(response);
    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
        if(null!=mView) mView.requestLoadMoreFailure(code, message);
    }

    @Override
    public void requestSuccess(Object response) {
        if(null!=mView) mView.requestSuccess(response);
    }

    @Override
    public void requestFailure(String code, String message) {
        if(null!=mView) mView.requestFailure(code, message);
    }

    @Override
    public void requestSubordinateSuccess(Object response) {
        if(null!=mView) mView.requestSubordinateSuccess(response);
    }

    @Override
    public void requestSubordinateFailure(String code, String message) {
        if(null!=mView) mView.requestSubordinateFailure(code, message);
    }

    @Override
    public void requestIssuePolicySuccess(Object response) {
        if(null!=mView) mView.requestIssuePolicySuccess(response);
    }

    @Override
    public void requestIssuePolicySuccessFailure(String code, String message) {
        if(null!=mView) mView.requestIssuePolicySuccessFailure(code, message);
    }

    /**
     * Unlike the issue and refresh requests, this shows no loading text before sending.
     */
    @Override
    public void requestSubordinate(Object o) {
        if(null!=model) model.requestSubordinate(o);
    }

    @Override
    public void requestIssuePolicy(Object o) {
        // The loading text ("Issuing...") is requested before the call is sent, so it appears
        // ahead of any reply.
        if(null!=mView) mView.requestLoading("下发中...");
        if(null!=model) model.requestIssuePolicy(o);
    }

    // only a refresh (type 1) shows the loading indicator
    @Override
    public void requestMerchant(Object o, int type) {
        // For example, type 1 shows "Fetching..." before the request, while type 2 sends the
        // request without any loading text.
        if(type==1&&null!=mView) mView.requestLoading("获取中...");
        if(null != model) model.requestMerchant(o,type);
    }
}
