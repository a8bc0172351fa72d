/*
 * Fetches the current user's activation list asynchronously and hands it to an
 * IBaseLoadMoreListener. netType picks between the listener's refresh callbacks and its load-more
 * callbacks.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.ClientActivationInfo;
import com.elranor.jnb.client.mvp.model.IClientActivationModel;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class ClientActivationImpl implements IClientActivationModel {

    /**
     * May be null, and then every result is dropped.
     */
    private IBaseLoadMoreListener listener;

    public ClientActivationImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestActivation(Object object, final int netType) {
        ResquestManager.getInstance().iApiServer().requestActivation(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<List<ClientActivationInfo>>() {
            @Override
            protected void onSuccess(List<ClientActivationInfo> data, String detail) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestSuccess(data);
                    } else {
                        listener.requestLoadMoreSuccess(data);
                    }
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestFailure(code, msg);
                    } else {
                        listener.requestLoadMoreFailure(code, msg);
                    }

                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestFailure("1002", t.getMessage());
                    } else {
                        listener.requestLoadMoreFailure("1002", t.getMessage());
                    }
                }
            }
        });
    }
}
