/*
 * Presenter for a paged invitation detail list, connecting an IBaseLoadMoreView to an
 * InvitationDetailedImpl model. requestDetalied sends the parameters and the page number to the
 * model. Replies come back through the plain relays or the load-more relays. Both sets go quiet
 * after removeView clears mView.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.InvitationDetailedImpl;
import com.elranor.jnb.client.mvp.model.IInvitationDetailedModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public class InvitationDetailedPresenter extends BasePresenter<IBaseLoadMoreView> implements IInvitationDetailedModel,IBaseLoadMoreListener{

    private InvitationDetailedImpl model;

    public InvitationDetailedPresenter(IBaseLoadMoreView view) {
        super(view);
        model = new InvitationDetailedImpl(this);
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
    public void requestDetalied(Object params,int page) {
        // Only page 1 shows "fetching"; page 2 and later go to the model without an indicator,
        // though the model still receives the page.
        if(page==1&&mView!=null){
            mView.requestLoading("获取中...");
        }
        if (model != null) {
            model.requestDetalied(params,page);
        }
    }


}
