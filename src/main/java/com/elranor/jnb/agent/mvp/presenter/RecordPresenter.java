/*
 * Fetches record pages through RecordImpl for a load-more list view, and passes this presenter to
 * the impl as its IBaseLoadMoreListener. requestRecord starts a fetch. The impl answers through
 * the first-load and load-more success and failure methods, which hand the values to the view
 * unchanged. After removeView sets the view to null, those answers are dropped.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.RecordImpl;
import com.elranor.jnb.agent.mvp.model.IRecordModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public class RecordPresenter extends BasePresenter<IBaseLoadMoreView> implements IRecordModel,IBaseLoadMoreListener {
    public RecordPresenter(IBaseLoadMoreView iView) {
        super(iView);
    }
    private RecordImpl model=new RecordImpl(this);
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
    public void requestRecord(Object obj, int page) {
        // The loading prompt appears for the first page only; page 3, for example, is fetched with
        // no prompt.
        if (page==1){
            if (mView!=null)
                mView.requestLoading("获取中...");
        }
        if (model!=null)
            model.requestRecord(obj,page);

    }
}
