/*
 * Connects a loading-capable view to AgentMarchantImpl: requestShTotal goes to the impl, which was
 * given this presenter as its IBaseListener, and the impl's success or failure comes back here and
 * is relayed to the view only while mView is still set.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.AgentMarchantImpl;
import com.elranor.jnb.agent.mvp.model.IAgentMerchantModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;

public class AgentMarchantPresenter extends BasePresenter<IBaseLoadingView>
        implements IAgentMerchantModel, IBaseListener {

    private AgentMarchantImpl model = new AgentMarchantImpl(this);
    public AgentMarchantPresenter(IBaseLoadingView mView) { super(mView); }

    @Override
    protected void removeView() {
        // Clearing mView makes every later relay in this class a no-op.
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
    public void requestShTotal() {
        if(model != null) model.requestShTotal();
    }
}
