/*
 * Presenter for a paged standard list, connecting an IBaseLoadMoreView to a ClientStandardImpl
 * model. requestStandard forwards the query and the page number to the model. Results return
 * through two relay pairs: the plain pair and the load-more pair. Both pairs do nothing after
 * removeView clears mView.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.ClientStandardImpl;
import com.elranor.jnb.client.mvp.model.IClientStandardModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public class ClientStandardPresenter extends BasePresenter<IBaseLoadMoreView> implements IClientStandardModel,IBaseLoadMoreListener{

    private ClientStandardImpl model;

    public ClientStandardPresenter(IBaseLoadMoreView view) {
        super(view);
        model = new ClientStandardImpl(this);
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
    public void requestStandard(Object params,int page) {
        // Only page 1 raises the "fetching" indicator; for page 2 or later the call goes straight
        // to the model with no indicator.
        if(page==1&&mView!=null){
            mView.requestLoading("获取中...");
        }
        if (model != null) {
            model.requestStandard(params,page);
        }
    }


}
