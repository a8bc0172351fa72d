/*
 * Forwards the argument of requestCg to ChildCgImpl, which holds this presenter as its
 * IBaseListener, and relays the impl's success or failure to the loading view only while mView is
 * still set; no loading message is requested here.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.ChildCgImpl;
import com.elranor.jnb.agent.mvp.model.IChildCgModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;

public class ChildCgPresenter extends BasePresenter<IBaseLoadingView>
        implements IChildCgModel, IBaseListener {

    private ChildCgImpl model = new ChildCgImpl(this);
    public ChildCgPresenter(IBaseLoadingView mView) { super(mView); }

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
    public void requestCg(Object model) {
        // The parameter named model shadows the field, so this.model is needed to reach the impl.
        if(this.model != null) this.model.requestCg(model);
    }
}
