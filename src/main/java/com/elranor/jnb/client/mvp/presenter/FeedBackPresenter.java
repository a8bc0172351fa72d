/*
 * Presenter that submits feedback for an IBaseLoadingView through a FeedbackImpl model.
 * requestFeedback puts the view into a "submitting" loading state and then passes the parameters
 * to the model. The outcome comes back through requestSuccess or requestFailure. Both relays stop
 * reaching the view once removeView clears mView.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.FeedbackImpl;
import com.elranor.jnb.client.mvp.model.IFeedbackModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;

public class FeedBackPresenter extends BasePresenter<IBaseLoadingView> implements IFeedbackModel,IBaseListener{

    private FeedbackImpl model;

    public FeedBackPresenter(IBaseLoadingView view) {
        super(view);
        model = new FeedbackImpl(this);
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
    public void requestFeedback(Object params) {

        // The indicator is raised before the model call, so the submitting state is set before any
        // reply can arrive.
        if (mView != null) {
            mView.requestLoading("提交中...");
        }

        if (model != null) {
            model.requestFeedback(params);
        }
    }


}
