/*
 * Sends superior and subordinate requests from an IPolicyView screen to PolicyImpl and relays the
 * results back. The impl gets this presenter, which implements IPolicyListener, so it can answer
 * through two callback pairs: requestSuccess/requestFailure and
 * requestSubordinateSuccess/requestSubordinateFailure. Each pair goes to the view method of the
 * same name. Neither request shows a loading prompt here.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.PolicyImpl;
import com.elranor.jnb.agent.mvp.listener.IPolicyListener;
import com.elranor.jnb.agent.mvp.model.IPolicyModel;
import com.elranor.jnb.agent.mvp.view.IPolicyView;
import com.elranor.jnb.publics.base.BasePresenter;

public class PolicyPresenter extends BasePresenter<IPolicyView> implements IPolicyModel ,IPolicyListener{

    private PolicyImpl model=new PolicyImpl(this);
    public PolicyPresenter(IPolicyView iPolicyView) {
        super(iPolicyView);
    }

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
    public void requestSubordinateSuccess(Object data) {
        if (mView!=null)
            mView.requestSubordinateSuccess(data);
    }

    @Override
    public void requestSubordinateFailure(String code, String message) {
        if (mView!=null)
            mView.requestSubordinateFailure(code,message);

    }

    @Override
    public void requestSuperior(Object obj) {
        if (model!=null)
            model.requestSuperior(obj);
    }

    @Override
    public void requestSubordinate(Object obj) {
        if (model!=null)
            model.requestSubordinate(obj);
    }
}
