/*
 * Loads the user's feedback history list with the session token and reports it to an IBaseListener
 * asynchronously. Success, server failure and exception each map to one listener call, and
 * exceptions use code "1002".
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.FeedBackHistoryInfo;
import com.elranor.jnb.client.mvp.model.IFeedbackHistoryModel;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class FeedbackHistoryImpl implements IFeedbackHistoryModel {
    private IBaseListener listener;

    public FeedbackHistoryImpl(IBaseListener baseListener) {
        this.listener = baseListener;
    }

    @Override
    public void requestFeedbackHistory(Object body) {
        // The request carries only the user token. The response list reaches requestSuccess
        // unchanged.
        ResquestManager.getInstance().iApiServer().requestFeedBackHistory(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<FeedBackHistoryInfo>>() {
            @Override
            protected void onSuccess(List<FeedBackHistoryInfo> entities, String msg) {
                if (listener != null) {
                    listener.requestSuccess(entities);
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
                // te.getMessage() can be null for some throwables and is passed on as is.
                if (listener != null) {
                    listener.requestFailure("1002", te.getMessage());
                }
            }
        });
    }
}
