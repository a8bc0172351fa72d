/*
 * Presenter for a machine's detail screen, wiring an IMachinelDetalisView to a MachineDetailsImpl
 * model. Two requests are forwarded: overall terminal statistics and daily terminal statistics.
 * The model's answers come back through the plain and load-more relays. Those relays pass results
 * to the view only until removeView clears mView.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.MachineDetailsImpl;
import com.elranor.jnb.client.mvp.listener.IMachinesDetalisListener;
import com.elranor.jnb.client.mvp.model.IMachinesDetailsModel;
import com.elranor.jnb.client.mvp.view.IMachinelDetalisView;
import com.elranor.jnb.publics.base.BasePresenter;

public class MachinesDetailedPresenter extends BasePresenter<IMachinelDetalisView> implements IMachinesDetailsModel,IMachinesDetalisListener{

    private MachineDetailsImpl model;

    public MachinesDetailedPresenter(IMachinelDetalisView view) {
        super(view);
        model = new MachineDetailsImpl(this);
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
    public void requestLoadMoreSuccess(Object data) {
        if (mView != null) {
            mView.requestLoadMoreSuccess(data);
        }
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        if (mView != null) {
            mView.requestLoadMoreFailure(code, msg);
        }
    }


    @Override
    public void requestTerminalStatis(Object params) {
        // Only the overall statistics request shows the "fetching" indicator.
        if (mView != null) {
            mView.requestLoading("获取中...");
        }
        if (model != null) {
            model.requestTerminalStatis(params);
        }
    }

    @Override
    public void requestTerminalDayStatis(Object params) {
        if (model != null) {
            model.requestTerminalDayStatis(params);
        }
    }


}
