/*
 * Connects a loading view to PolicyDetailsImpl for one detail request. requestDetiled shows a
 * loading prompt and then forwards the request to the impl. The impl holds this presenter as its
 * listener, and requestSuccess or requestFailure pass the outcome back to the view unless
 * removeView has cleared it.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.PolicyDetailsImpl;
import com.elranor.jnb.agent.mvp.model.IPolicyDetailedModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;

public class PolicyDetailedPresenter extends BasePresenter<IBaseLoadingView> implements IPolicyDetailedModel,IBaseListener{
    public PolicyDetailedPresenter(IBaseLoadingView iView) {
        super(iView);
    }
    /**
     * This initializer runs after super(iView) returns, so the impl is built with a presenter
     * whose view is already set.
     */
    private PolicyDetailsImpl model=new PolicyDetailsImpl(this);
    @Override
    protected void removeView() {
        if (mView!=null)
            mView=null;
    }

    @Override
    public void requestSuccess(Object data) {
        if (mView!=null)
            mView.requestSuccess(data);
    }

    @Override
    public void requestFailure(String code, String message) {
        if (mView!=null)
            mView.requestFailure(code,message);
    }

    @Override
    public void requestDetiled(Object obj) {
        if (mView!=null)
            mView.requestLoading("获取中...");
        if (model!=null)
            model.requestDetiled(obj);
    }
}
