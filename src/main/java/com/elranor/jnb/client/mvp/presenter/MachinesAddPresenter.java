/*
 * Presenter for adding machines, connecting an IBaseLoadMoreView to a MachinesAddImpl model. The
 * view triggers either a bind or a search. Each one first puts the view into its own loading state
 * and then forwards the parameters to the model. Replies return through the plain or load-more
 * relays, which reach the view only while mView is set.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.MachinesAddImpl;
import com.elranor.jnb.client.mvp.model.IMachineAddModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public class MachinesAddPresenter extends BasePresenter<IBaseLoadMoreView> implements IMachineAddModel,IBaseLoadMoreListener{

    private MachinesAddImpl model;

    public MachinesAddPresenter(IBaseLoadMoreView view) {
        super(view);
        model = new MachinesAddImpl(this);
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
    public void requestBind(Object params) {
        if (mView != null) {
            // Binding shows "submitting", while the search below shows "searching"; in each case
            // the indicator is raised before the model is called.
            mView.requestLoading("提交中...");
        }
        if (model != null) {
            model.requestBind(params);
        }
    }

    @Override
    public void requestSearch(Object params) {
        if (mView != null) {
            mView.requestLoading("搜索中...");
        }
        if (model != null) {
            model.requestSearch(params);
        }
    }


}
