/*
 * Fetches the client activation list with the user token and routes the asynchronous result to an
 * IBaseLoadMoreListener. The netType argument chooses between first-load and load-more callbacks,
 * and this applies to success, failure and exception alike.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.ClientActivationInfo;
import com.elranor.jnb.client.mvp.model.IClientStandardModel;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class ClientStandardImpl implements IClientStandardModel {
    private IBaseLoadMoreListener listener;

    public ClientStandardImpl(IBaseLoadMoreListener loadMoreListener) {
        this.listener = loadMoreListener;
    }

    @Override
    public void requestStandard(Object body, final int netType) {
        ResquestManager.getInstance().iApiServer().requestStandard(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<ClientActivationInfo>>() {
            @Override
            protected void onSuccess(List<ClientActivationInfo> entities, String msg) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestSuccess(entities);
                    } else {
                        listener.requestLoadMoreSuccess(entities);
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
            protected void onException(Throwable te) {
                // Exceptions report code "1002" with the throwable's message, through the same
                // first-load or load-more failure path that netType picks for server failures.
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestFailure("1002", te.getMessage());
                    } else {
                        listener.requestLoadMoreFailure("1002", te.getMessage());
                    }
                }
            }
        });
    }
}
