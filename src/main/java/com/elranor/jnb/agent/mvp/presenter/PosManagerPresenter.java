/*
 * Drives a paged list: requestPos sends a query object and a page number to PosManagerImpl, which
 * holds this presenter as its IBaseLoadMoreListener. Results reach the view through the first-load
 * pair (requestSuccess/requestFailure) or the load-more pair. Every relay is skipped once
 * removeView has cleared the view.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.PosManagerImpl;
import com.elranor.jnb.agent.mvp.model.IPosManagerModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public class PosManagerPresenter extends BasePresenter<IBaseLoadMoreView> implements IPosManagerModel,IBaseLoadMoreListener {
    public PosManagerPresenter(IBaseLoadMoreView iView) {
        super(iView);
    }
    private PosManagerImpl model=new PosManagerImpl(this);
    @Override
    public void requestPos(Object obj, int page) {
        // Only page 1 shows the loading prompt; a call with page 2 goes straight to the model
        // without one.
        if (page==1){
            if (mView!=null)
                mView.requestLoading("获取中...");
        }
        if (model!=null)
            model.requestPos(obj,page);
    }

    @Override
    protected void removeView() {
        if (mView!=null)
            mView=null;
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        if (mView!=null)
            mView.requestLoadMoreSuccess(data);
    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
        if (mView!=null)
            mView.requestLoadMoreFailure(code,message);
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
}
