/*
 * Fetches one DkXqFqInfo for an IdBody from the requestDkFq endpoint using the user token and
 * reports it to an IBaseListener. Success goes to requestSuccess. A server failure goes to
 * requestFailure with its code and message, and a thrown exception goes there with code "1002" and
 * a possibly null message. A null listener drops every outcome.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IDkFqModel;
import com.elranor.jnb.bean.DkXqFqInfo;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.IdBody;

public class DkFqModelImpl implements IDkFqModel {
    private IBaseListener listener;

    public DkFqModelImpl(IBaseListener listener) {
        this.listener = listener;
    }

    /**
     * object must be an IdBody, otherwise the cast throws ClassCastException before the call is
     * enqueued.
     */
    @Override
    public void requestDkFq(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestDkFq(JnbApp.getInstance().getUserToken(), (IdBody) object).enqueue(new RequestCallback<DkXqFqInfo>() {
            @Override
            protected void onSuccess(DkXqFqInfo data, String code) {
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
