/*
 * Presenter for the client management screen, wiring an IClientManagerView to a ClientManagerImpl
 * model. The view asks for trade, trend or analysis data through three request methods. Each is
 * forwarded to the model without a loading state. The model answers through the listener relays,
 * which pass results on only while mView is set. Calling removeView detaches the view, so replies
 * that arrive later are dropped.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.ClientManagerImpl;
import com.elranor.jnb.client.mvp.listener.IClientManagerListener;
import com.elranor.jnb.client.mvp.model.IClientManagerModel;
import com.elranor.jnb.client.mvp.view.IClientManagerView;
import com.elranor.jnb.publics.base.BasePresenter;

public class ClientManagerPresenter extends BasePresenter<IClientManagerView> implements IClientManagerModel,IClientManagerListener{

    private ClientManagerImpl model;

    public ClientManagerPresenter(IClientManagerView view) {
        super(view);
        // The presenter passes itself so the model's results land in the relay methods below.
        model = new ClientManagerImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object data) {
        if (mView != null) {
            mView.requestSuccess(data);
        }
    }

    @Override
    public void requestFailure(String code,String msg) {
        if (mView != null) {
            mView.requestFailure(code,msg);
        }
    }

    @Override
    public void requestTrendSuccess(Object data) {
        if (mView != null) {
            mView.requestTrendSuccess(data);
        }
    }

    @Override
    public void requestTrendFailure(String code, String msg) {
        if (mView != null) {
            mView.requestTrendFailure(code, msg);
        }
    }

    @Override
    public void requestAnalysisSuccess(Object data) {
        if (mView != null) {
            mView.requestAnalysisSuccess(data);
        }
    }

    @Override
    public void requestAnalysisFailure(String code, String msg) {
        if (mView != null) {
            mView.requestAnalysisFailure(code, msg);
        }
    }

    @Override
    public void requestMgtTrade() {
        if (model != null) {
            model.requestMgtTrade();
        }
    }

    @Override
    public void requestTrend() {
        if (model != null) {
            model.requestTrend();
        }
    }

    @Override
    public void requestAnalysis() {
        if (model != null) {
            model.requestAnalysis();
        }
    }


}
