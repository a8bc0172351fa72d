/*
 * Fetches a page of messages with the app's user token and hands the list to the
 * IBaseLoadMoreListener given at construction. The type argument picks the reporting path: 1
 * reports through the plain success and failure methods, and any other value reports through the
 * load-more ones. This lets the caller decide, per request, which pair receives the reply.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.MessageInfo;
import com.elranor.jnb.client.mvp.model.IMessageModel;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PageBody;

import java.util.List;

public class MessageImpl implements IMessageModel {
    /**
     * Set only in the constructor, and each callback checks it for null, so results are dropped
     * when it is null.
     */
    private IBaseLoadMoreListener listener;

    public MessageImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * The object must be a PageBody, or the cast throws ClassCastException. Type is captured when
     * the request is made, so for a type of 3, every outcome goes to the load-more callbacks,
     * including exceptions, which carry code "1002".
     */
    @Override
    public void requestMessage(Object object, int type) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestMessage(JnbApp.getInstance().getUserToken(), (PageBody) object)
                .enqueue(new RequestCallback<List<MessageInfo>>() {
                    @Override
                    protected void onSuccess(List<MessageInfo> data, String msg) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestSuccess(data);
                            } else {
                                listener.requestLoadMoreSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestFailure(code, msg);
                            } else {
                                listener.requestLoadMoreFailure(code, msg);
                            }
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestFailure("1002",t.getMessage());
                            } else {
                                listener.requestLoadMoreFailure("1002",t.getMessage());
                            }
                        }
                    }
                });
    }
}
