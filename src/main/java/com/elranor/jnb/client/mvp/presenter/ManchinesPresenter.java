/*
 * Presenter for the machine list screen, connecting an IMachinesView to a MachinesImpl model. The
 * view can page through machines or unbind one. It can also trigger requestMachinesHb or fetch
 * child entries. Each request goes to the model, and the model answers through relays. Besides the
 * shared plain and load-more pairs, there are dedicated success and failure pairs for unbind,
 * requestMachinesHb and child results. Every relay checks mView, so after removeView the results
 * of requests still running are dropped.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.MachinesImpl;
import com.elranor.jnb.client.mvp.listener.IMachinesListener;
import com.elranor.jnb.client.mvp.model.IMachineModel;
import com.elranor.jnb.client.mvp.view.IMachinesView;
import com.elranor.jnb.publics.base.BasePresenter;

public class ManchinesPresenter extends BasePresenter<IMachinesView> implements IMachineModel,IMachinesListener{

    /**
     * Created once in the constructor with this presenter as its listener, and never reassigned in
     * this class.
     */
    private MachinesImpl model;

    public ManchinesPresenter(IMachinesView view) {
        super(view);
        model = new MachinesImpl(this);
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
    public void requestMachines(Object params,int page) {

        // Only page 1 shows "fetching"; a call with page 2 goes straight to the model with no
        // indicator.
        if(page==1&&mView!=null){
            mView.requestLoading("获取中...");
        }
        if (model != null) {
            model.requestMachines(params,page);
        }
    }

    @Override
    public void requestUnBind(Object params) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }
        if (model != null) {
            model.requestUnBind(params);
        }
    }

    @Override
    public void requestMachinesHb(Object params) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }
        if (model != null) {
            model.requestMachinesHb(params);
        }
    }

    @Override
    public void requestMachinesChild(Object params) {
        if (model != null) {
            model.requestMachinesChild(params);
        }
    }

    @Override
    public void requestUnBindSuccess(Object data) {
        if (mView != null) {
            mView.requestUnBindSuccess(data);
        }
    }

    @Override
    public void requestUnBindFailure(String code, String msg) {
        if (mView != null) {
            mView.requestUnBindFailure(code, msg);
        }
    }

    @Override
    public void requestMachinesHbSuccess(Object data) {
        if (mView != null) {
            mView.requestMachinesHbSuccess(data);
        }
    }

    @Override
    public void requestMachinesHbFailure(String code, String msg) {
        if (mView != null) {
            mView.requestMachinesHbFailure(code, msg);
        }
    }

    @Override
    public void requestMachinesChildSuccess(Object data) {
        if (mView != null) {
            mView.requestMachinesChildSuccess(data);
        }
    }

    @Override
    public void requestMachinesChildFailure(String code, String msg) {
        if (mView != null) {
            mView.requestMachinesChildFailure(code, msg);
        }
    }


}
