/*
 * Fetches a List<ZtInfo> from the requestCt endpoint, keyed by the user token and a
 * caller-supplied parameter, and reports the outcome to an IBaseListener. Success goes to
 * requestSuccess and a server failure to requestFailure. A thrown exception becomes requestFailure
 * with code "1002" and a possibly null message. A null listener drops every outcome.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IChildCtModel;
import com.elranor.jnb.bean.ZtInfo;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class ChildCtImpl implements IChildCtModel {
    private static final String TAG = ChildCtImpl.class.getName();
    private IBaseListener listener;

    public ChildCtImpl(IBaseListener listener) {
        this.listener = listener;
    }

    /**
     * param is sent as its toString() text, so it must be non-null; a null param throws
     * NullPointerException before any request is built.
     */
    @Override
    public void requestCt(Object param) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestCt(JnbApp.getInstance().getUserToken(), param.toString()).enqueue(new RequestCallback<List<ZtInfo>>() {
            @Override
            protected void onSuccess(List<ZtInfo> data, String code) {
                if (listener != null) {
                    listener.requestSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String message) {
                if (listener != null) {
                    listener.requestFailure(code, message);
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    listener.requestFailure("1002", e.getMessage());
                }
            }
        });
    }
}
