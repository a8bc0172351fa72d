/*
 * Submits a feedback form for the current user and reports the outcome to an IBaseListener. The
 * response type is plain Object, so success passes on whatever object RequestCallback produced.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.mvp.model.IFeedbackModel;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.FeedBackBody;

public class FeedbackImpl implements IFeedbackModel {

    private IBaseListener listener;

    public FeedbackImpl(IBaseListener baseListener) {
        this.listener = baseListener;
    }

    @Override
    public void requestFeedback(Object body) {
        // The body must be a FeedBackBody; any other type throws ClassCastException before the
        // call is enqueued.
        ResquestManager.getInstance().iApiServer().requestFeedBack(JnbApp.getInstance().getUserToken(), (FeedBackBody) body)
                .enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object entity, String msg) {
                if (listener != null) {
                    listener.requestSuccess(entity);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable te) {
                if (listener != null) {
                    listener.requestFailure("1002", te.getMessage());
                }
            }
        });
    }


}
