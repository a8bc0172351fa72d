/*
 * Fetches a List<ZgInfo> from the requestZg endpoint with only the user token and passes it to an
 * IBaseListener. Server failures reach requestFailure with their own code and message. Thrown
 * exceptions reach requestFailure with the fixed code "1002" and a message that may be null. Each
 * callback checks the listener for null, so a null listener is allowed and just loses the result.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IChildZgModel;
import com.elranor.jnb.bean.ZgInfo;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class ChildZgImpl implements IChildZgModel {
    private static final String TAG = ChildZgImpl.class.getName();
    /**
     * Shared by all three callback paths of the single request this class makes.
     */
    private IBaseListener listener;

    public ChildZgImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestZg(Object param) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestZg(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<List<ZgInfo>>() {
            @Override
            protected void onSuccess(List<ZgInfo> data, String code) {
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
