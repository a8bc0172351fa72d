/*
 * Presents the channel invitation flow: checking an invite, registering through it, and sending an
 * SMS. Each request first asks the view to show a loading message, then hands its argument to
 * ChannelInvitationImpl. Results come back through the listener callbacks and are relayed to the
 * matching view methods while mView is set.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.ChannelInvitationImpl;
import com.elranor.jnb.agent.mvp.listener.IChannelInvitationListener;
import com.elranor.jnb.agent.mvp.model.IChannelInvitationMoel;
import com.elranor.jnb.agent.mvp.view.IChannelInvitationView;
import com.elranor.jnb.publics.base.BasePresenter;

public class ChannelInvitationPresenter extends BasePresenter<IChannelInvitationView>
        implements IChannelInvitationMoel, IChannelInvitationListener {

    private ChannelInvitationImpl model = new ChannelInvitationImpl(this);
    public ChannelInvitationPresenter(IChannelInvitationView mView) { super(mView); }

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
    public void requestCheckInviteSuccess(Object data) {
        if(mView != null) mView.requestCheckInviteSuccess(data);
    }

    @Override
    public void requestCheckInviteFailure(String code, String msg) {
        if(mView != null) mView.requestCheckInviteFailure(code, msg);
    }

    @Override
    public void requestInvRegisterSuccess(Object data) {
        if(mView != null) mView.requestInvRegisterSuccess(data);
    }

    @Override
    public void requestInvRegisterFailure(String code, String msg) {
        if(mView != null) mView.requestInvRegisterFailure(code, msg);
    }

    @Override
    public void requestCheckInvite(Object mode) {
        // The loading call comes before the impl call, so a result delivered right away still
        // arrives after the loading state has been set.
        if(mView != null) mView.requestLoading("效验中...");
        if(model != null) model.requestCheckInvite(mode);
    }

    @Override
    public void requestInvRegister(Object mode) {
        if(mView != null) mView.requestLoading("提交中...");
        if(model != null) model.requestInvRegister(mode);
    }

    @Override
    public void requestSmsSend(Object model) {
        if(mView != null) mView.requestLoading("发送中...");
        // The parameter of requestSmsSend is named model, so this.model is required to reach the
        // impl rather than the argument.
        if(this.model != null) this.model.requestSmsSend(model);
    }
}
