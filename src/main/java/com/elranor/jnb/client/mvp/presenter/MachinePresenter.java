/*
 * Connects IMachinelDetalisView to MachineDetailsImpl for terminal statistics. It is both the
 * model interface the view calls and the listener handed to the model. Each of the four result
 * callbacks here is forwarded to the view only while it is attached.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.MachineDetailsImpl;
import com.elranor.jnb.client.mvp.listener.IMachinesDetalisListener;
import com.elranor.jnb.client.mvp.model.IMachinesDetailsModel;
import com.elranor.jnb.client.mvp.view.IMachinelDetalisView;
import com.elranor.jnb.publics.base.BasePresenter;

public class MachinePresenter extends BasePresenter<IMachinelDetalisView> implements IMachinesDetailsModel,IMachinesDetalisListener {
    private MachineDetailsImpl model;
    public MachinePresenter(IMachinelDetalisView view) {
        super(view);
        model = new MachineDetailsImpl(this);
    }

    /**
     * Clearing mView makes every later result callback here do nothing, so replies arriving after
     * detach are dropped.
     */
    @Override
    protected void removeView() {
        if(null != mView) mView = null;
    }

    @Override
    public void requestSuccess(Object response) {
        if(null != mView) mView.requestSuccess(response);
    }

    @Override
    public void requestFailure(String code, String message) {
        if(null != mView) mView.requestFailure(code, message);
    }

    @Override
    public void requestLoadMoreSuccess(Object response) {
        if(null != mView) mView.requestLoadMoreSuccess(response);
    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
        if(null != mView) mView.requestLoadMoreFailure(code, message);
    }

    /**
     * Shows "Fetching..." before handing o to the model unchanged.
     */
    @Override
    public void requestTerminalStatis(Object o) {
        if(null != mView) mView.requestLoading("获取中...");
        if(null != model) model.requestTerminalStatis(o);
    }

    /**
     * Delegates without any loading text, unlike requestTerminalStatis.
     */
    @Override
    public void requestTerminalDayStatis(Object o) {
        if(null != model) model.requestTerminalDayStatis(o);
    }
}
