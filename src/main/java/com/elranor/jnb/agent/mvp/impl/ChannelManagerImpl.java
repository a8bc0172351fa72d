/*
 * Sends three kinds of authenticated API call and reports each outcome to one
 * IChannelManagerListener supplied at construction. Every request takes the user token from
 * JnbApp, builds the call through ResquestManager's iApiServer, and enqueues it with a
 * RequestCallback. That callback's three overrides send success, server failure and thrown
 * exception to matching listener methods. A thrown exception is folded into the failure path with
 * the fixed code "1002" and the throwable's message. The methods share only the listener field, so
 * they can be called in any order and each one's result arrives only through the listener.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IChannelManagerListener;
import com.elranor.jnb.agent.mvp.model.IChannelManagerModel;
import com.elranor.jnb.bean.MerchantInfo;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.IssuePolicyBody;
import com.elranor.jnb.publics.net.body.MerchantBody;

import java.util.List;

public class ChannelManagerImpl implements IChannelManagerModel {
    private static final String TAG = ChannelManagerImpl.class.getName();
    /**
     * Every callback checks this for null before use, so a null listener is allowed and simply
     * drops all results and errors.
     */
    private IChannelManagerListener listener;

    public ChannelManagerImpl(IChannelManagerListener listener) {
        this.listener = listener;
    }

    /**
     * body must be a MerchantBody, or the cast throws ClassCastException before anything is
     * enqueued. type picks the listener pair: 1 sends results to requestSuccess and
     * requestFailure, while any other value, for example 0 or 2, goes to requestLoadMoreSuccess
     * and requestLoadMoreFailure.
     */
    @Override
    public void requestMerchant(Object body, final int type) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestMerchant(JnbApp.getInstance().getUserToken(), (MerchantBody) body).enqueue(new RequestCallback<MerchantInfo>() {
            @Override
            protected void onSuccess(MerchantInfo data, String code) {
                if (type == 1) {
                    if (listener != null) {
                        listener.requestSuccess(data);
                    }
                } else {
                    if (listener != null) {
                        listener.requestLoadMoreSuccess(data);
                    }
                }
            }

            @Override
            protected void onFailure(String code, String message) {
                if (type == 1) {
                    if (listener != null) {
                        listener.requestFailure(code, message);
                    }
                } else {
                    if (listener != null) {
                        listener.requestLoadMoreFailure(code, message);
                    }
                }
            }

            @Override
            protected void onException(Throwable e) {
                // Exceptions follow the same type split as server failures but use the fixed code
                // "1002". Throwable.getMessage can return null, so the listener may receive a null
                // message here.
                if (type == 1) {
                    if (listener != null) {
                        listener.requestFailure("1002", e.getMessage());
                    }
                } else {
                    if (listener != null) {
                        listener.requestLoadMoreFailure("1002", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Sends only the user token and delivers the List<PolicyInfo> through the subordinate success
     * and failure pair.
     */
    @Override
    public void requestSubordinate(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestSubordinateNew(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<List<PolicyInfo>>() {
            @Override
            protected void onSuccess(List<PolicyInfo> data, String code) {
                if (listener != null) {
                    listener.requestSubordinateSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String message) {
                if (listener != null) {
                    listener.requestSubordinateFailure(code, message);
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    listener.requestSubordinateFailure("1002", e.getMessage());
                }
            }
        });
    }

    /**
     * object must be an IssuePolicyBody. Success passes the untyped response straight through.
     * Both server failure and exception go to requestIssuePolicySuccessFailure, the exception with
     * code "1002".
     */
    @Override
    public void requestIssuePolicy(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestIssuePolicy(JnbApp.getInstance().getUserToken(), (IssuePolicyBody) object).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String code) {
                if (listener != null) {
                    listener.requestIssuePolicySuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String message) {
                if (listener != null) {
                    listener.requestIssuePolicySuccessFailure(code, message);
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    listener.requestIssuePolicySuccessFailure("1002", e.getMessage());
                }
            }
        });
    }
}
