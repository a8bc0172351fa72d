/*
 * Feeds the channel screen through four argument-free requests (requestMgtTrade, requestMgtInvNum,
 * requestRanking, requestSjTotal) forwarded to ChannelImpl, which was built with this presenter as
 * its listener. MgtInvNum, Ranking and SjTotal each have their own success and failure callbacks
 * relayed to the view. This presenter defines no MgtTrade-specific callback, only the generic
 * requestSuccess and requestFailure alongside the three named pairs.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.ChannelImpl;
import com.elranor.jnb.agent.mvp.listener.IChannelListener;
import com.elranor.jnb.agent.mvp.model.IChannelModel;
import com.elranor.jnb.agent.mvp.view.IChannelView;
import com.elranor.jnb.publics.base.BasePresenter;

public class ChannelPresenter extends BasePresenter<IChannelView>
        implements IChannelModel, IChannelListener {

    private ChannelImpl model = new ChannelImpl(this);
    public ChannelPresenter(IChannelView mView) { super(mView); }

    @Override
    protected void removeView() {
        // Once mView is null every relay below becomes a no-op, so results that arrive after the
        // view is gone are dropped.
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
    public void requestMgtInvNumSuccess(Object data) {
        if(mView != null) mView.requestMgtInvNumSuccess(data);
    }

    @Override
    public void requestMgtInvNumFailure(String code, String msg) {
        if(mView != null) mView.requestMgtInvNumFailure(code, msg);
    }

    @Override
    public void requestRankingSuccess(Object data) {
        if(mView != null) mView.requestRankingSuccess(data);
    }

    @Override
    public void requestRankingFailure(String code, String msg) {
        if(mView != null) mView.requestRankingFailure(code, msg);
    }

    @Override
    public void requestSjTotalSuccess(Object data) {
        if(mView != null) mView.requestSjTotalSuccess(data);
    }

    @Override
    public void requestSjTotalFailure(String code, String msg) {
        if(mView != null) mView.requestSjTotalFailure(code, msg);
    }

    /**
     * No loading message is requested for any of the four calls, so the view's progress state is
     * not touched here.
     */
    @Override
    public void requestMgtTrade() {
        if(model != null) model.requestMgtTrade();
    }

    @Override
    public void requestMgtInvNum() {
        if(model != null) model.requestMgtInvNum();
    }

    @Override
    public void requestRanking() {
        if(model != null) model.requestRanking();
    }

    @Override
    public void requestSjTotal() {
        if(model != null) model.requestSjTotal();
    }
}
