/*
 * Sits between the agent home view and AgentHomeImpl: the view calls the four request methods,
 * which the presenter passes straight to the impl, and the impl reports back through the listener
 * callbacks, which the presenter relays to the matching view method. The impl is built with this
 * presenter as its listener, so results come back through here. Each relay checks mView, so once
 * removeView has cleared it, late results are dropped instead of reaching a view that is gone.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.AgentHomeImpl;
import com.elranor.jnb.agent.mvp.listener.IAgentHomeListener;
import com.elranor.jnb.agent.mvp.model.IAgentHomeModel;
import com.elranor.jnb.agent.mvp.view.IAgentHomeView;
import com.elranor.jnb.publics.base.BasePresenter;

public class AgentHomePresenter extends BasePresenter<IAgentHomeView>
        implements IAgentHomeModel, IAgentHomeListener {

    /**
     * Created during construction, after the super call, and never reassigned in this class.
     */
    private AgentHomeImpl model = new AgentHomeImpl(this);
    public AgentHomePresenter(IAgentHomeView mView) { super(mView); }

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
    public void requestBannerSuccess(Object data) {
        if(mView != null) mView.requestBannerSuccess(data);
    }

    @Override
    public void requestBannerFailure(String code, String msg) {
        if(mView != null) mView.requestBannerFailure(code, msg);
    }

    @Override
    public void requestHomeMsgSuccess(Object data) {
        if(mView != null) mView.requestHomeMsgSuccess(data);
    }

    @Override
    public void requestHomeMsgFailure(String code, String msg) {
        if(mView != null) mView.requestHomeMsgFailure(code, msg);
    }

    @Override
    public void requestMgtTradeSuccess(Object data) {
        if(mView != null) mView.requestMgtTradeSuccess(data);
    }

    @Override
    public void requestMgtTradeFailure(String code, String msg) {
        if(mView != null) mView.requestMgtTradeFailure(code, msg);
    }

    @Override
    public void requestHomeBanner(Object mode) {
        if(model != null) model.requestHomeBanner(mode);
    }

    @Override
    public void requestHomeMsg() {
        if(model != null) model.requestHomeMsg();
    }

    @Override
    public void requestBalance(Object mode) {
        // None of the home requests asks the view for a loading message, so the view's progress
        // state is not touched here.
        if(model != null) model.requestBalance(mode);
    }

    @Override
    public void requestMgtTrade() {
        if(model != null) model.requestMgtTrade();
    }
}
