/*
 * Fetches a List<DkXqHkInfo> for a DkHkBody from the requestDkHk endpoint using the user token and
 * passes it to an IBaseListener. Success goes to requestSuccess. A server failure goes to
 * requestFailure with the server's code and message, and a thrown exception goes there with code
 * "1002" and a message that may be null. Each callback checks the listener for null, so a null
 * listener discards the outcome.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IDkHkModel;
import com.elranor.jnb.bean.DkXqHkInfo;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.DkHkBody;

import java.util.List;

public class DkHkModelImpl implements IDkHkModel {
    private IBaseListener listener;

    public DkHkModelImpl(IBaseListener listener) {
        this.listener = listener;
    }

    /**
     * object must be a DkHkBody; any other type throws ClassCastException at the cast, before a
     * request is sent.
     */
    @Override
    public void requestDkHk(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestDkHk(JnbApp.getInstance().getUserToken(), (DkHkBody) object).enqueue(new RequestCallback<List<DkXqHkInfo>>() {
            @Override
            protected void onSuccess(List<DkXqHkInfo> data, String code) {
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
