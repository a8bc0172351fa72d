/*
 * Backs the channel manager screen with three requests to ChannelManagerImpl: the subordinate
 * lookup, issuing a policy and a paged merchant list. Results come back through base success and
 * failure, load-more callbacks, and separate callbacks for subordinates and issued policies; each
 * is relayed to the same-named view method while mView is set.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.ChannelManagerImpl;
import com.elranor.jnb.agent.mvp.listener.IChannelManagerListener;
import com.elranor.jnb.agent.mvp.model.IChannelManagerModel;
import com.elranor.jnb.agent.mvp.view.IChannelManagerView;
import com.elranor.jnb.publics.base.BasePresenter;

public class ChannelManagerPresenter extends BasePresenter<IChannelManagerView>
        implements IChannelManagerModel, IChannelManagerListener {

    private ChannelManagerImpl model = new ChannelManagerImpl(this);
    public ChannelManagerPresenter(IChannelManagerView mView) { super(mView); }

    @Override
    protected void removeView() {
        if(mView != null) mView = null;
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
    public void requestSuccess(Object data) {
        if(mView != null) mView.requestSuccess(data);
    }

    @Override
    public void requestFailure(String code, String msg) {
        if(mView != null) mView.requestFailure(code, msg);
    }

    @Override
    public void requestSubordinateSuccess(Object data) {
        if(mView != null) mView.requestSubordinateSuccess(data);
    }

    @Override
    public void requestSubordinateFailure(String code, String msg) {
        if(mView != null) mView.requestSubordinateFailure(code, msg);
    }

    @Override
    public void requestIssuePolicySuccess(Object data) {
        if(mView != null) mView.requestIssuePolicySuccess(data);
    }

    @Override
    public void requestIssuePolicySuccessFailure(String code, String msg) {
        if(mView != null) mView.requestIssuePolicySuccessFailure(code, msg);
    }

    @Override
    public void requestSubordinate(Object model) {
        // Unlike the other two requests, this one shows no loading message before calling the
        // impl.
        if(this.model != null) this.model.requestSubordinate(model);
    }

    @Override
    public void requestIssuePolicy(Object model) {
        // Issuing a policy shows a loading message whatever its argument.
        if(mView != null) mView.requestLoading("下发中...");
        if(this.model != null) this.model.requestIssuePolicy(model);
    }

    @Override
    public void requestMerchant(Object model, int page) {
        // As with the bill list, only page 1 shows the loading message and later pages go straight
        // to the impl; the parameter named model shadows the field, hence this.model.
        if(page == 1 && mView != null) mView.requestLoading("获取中...");
        if(this.model != null) this.model.requestMerchant(model, page);
    }
}
