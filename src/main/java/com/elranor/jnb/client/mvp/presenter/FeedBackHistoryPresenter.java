/*
 * Presenter that loads the feedback history list for an IBaseLoadingView through a
 * FeedbackHistoryImpl model. requestFeedbackHistory shows a "fetching" state and then hands the
 * parameters to the model. The model's reply comes back through requestSuccess or requestFailure.
 * That reply is relayed only while mView is still set.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.FeedbackHistoryImpl;
import com.elranor.jnb.client.mvp.model.IFeedbackHistoryModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;

public class FeedBackHistoryPresenter extends BasePresenter<IBaseLoadingView> implements IFeedbackHistoryModel,IBaseListener{

    private FeedbackHistoryImpl model;

    public FeedBackHistoryPresenter(IBaseLoadingView view) {
        super(view);
        model = new FeedbackHistoryImpl(this);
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
    public void requestFeedbackHistory(Object params) {

        // Unlike the paged presenters, this one shows the indicator on every call, because there
        // is no page argument to test.
        if (mView != null) {
            mView.requestLoading("获取中...");
        }

        if (model != null) {
            model.requestFeedbackHistory(params);
        }
    }


}
