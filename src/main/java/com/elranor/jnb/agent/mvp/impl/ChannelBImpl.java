/*
 * Sends three token-authenticated requests for the agent channel screen (subordinate list, policy
 * issuing and merchant pages) and reports each reply to the IChannelBListener given at
 * construction. Every request reads the user token from JnbApp at the moment it is sent and
 * enqueues the call. The result comes back only through callbacks, never as a return value. Server
 * failures and thrown exceptions both end in the same failure callback; an exception carries the
 * fixed code "1002" and the throwable's message, which may be null.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IChannelBListener;
import com.elranor.jnb.agent.mvp.model.IChannleBModel;
import com.elranor.jnb.bean.MerchantInfo;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.IssuePolicyBody;
import com.elranor.jnb.publics.net.body.MerchantBody;

import java.util.List;

public class ChannelBImpl implements IChannleBModel {
    /**
     * Receives every result. If it is null, each callback drops its result silently, because every
     * callback body checks it first.
     */
    private IChannelBListener listener;

    /**
     * ChannelBPresenter passes itself here, so this model reports back to the presenter that
     * created it.
     */
    public ChannelBImpl(IChannelBListener listener) {
        this.listener = listener;
    }

    /**
     * The argument o is ignored: only the token is sent. The reply is typed as a list of
     * PolicyInfo before it reaches requestSubordinateSuccess.
     */
    @Override
    public void requestSubordinate(Object o) {
        ResquestManager
                .getInstance()
                .iApiServer()
                .requestSubordinate(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<PolicyInfo>>() {
                    @Override
                    protected void onSuccess(List<PolicyInfo> response, String message) {
                        if (null != listener)
                            listener.requestSubordinateSuccess(response);
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (null != listener)
                            listener.requestSubordinateFailure(code, message);
                    }

                    // With no server reply to report, the exception is mapped onto the ordinary
                    // failure callback so the view handles both cases the same way.
                    @Override
                    protected void onException(Throwable throwable) {
                        if (null != listener)
                            listener.requestSubordinateFailure("1002", throwable.getMessage());
                    }
                });
    }

    /**
     * o must be an IssuePolicyBody or null; any other type throws ClassCastException at the cast
     * before a request is built. The reply body is untyped and is handed on unchanged.
     */
    @Override
    public void requestIssuePolicy(Object o) {
        ResquestManager
                .getInstance()
                .iApiServer()
                .requestIssuePolicy(JnbApp.getInstance().getUserToken(), (IssuePolicyBody) o)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response, String message) {
                        if (null != listener)
                            listener.requestIssuePolicySuccess(response);
                    }

                    // Failures go to requestIssuePolicySuccessFailure; there is no separately
                    // named issue-failure callback.
                    @Override
                    protected void onFailure(String code, String message) {
                        if (null != listener)
                            listener.requestIssuePolicySuccessFailure(code, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (null != listener)
                            listener.requestIssuePolicySuccessFailure("1002", throwable.getMessage());
                    }
                });
    }

    // type 1 is a refresh, any other value is a load-more page
    @Override
    public void requestMerchant(Object o, final int type) {
        // type is captured as final so the callback, which runs after this method returns, can
        // choose between the refresh and load-more callbacks. For example, type 2 ending in an
        // exception calls requestLoadMoreFailure("1002", message). o must be a MerchantBody or
        // null, or the cast throws.
        ResquestManager
                .getInstance()
                .iApiServer()
                .requestMerchant(JnbApp.getInstance().getUserToken(), (MerchantBody) o)
                .enqueue(new RequestCallback<MerchantInfo>() {
                    @Override
                    protected void onSuccess(MerchantInfo response, String message) {
                        if(type == 1){
                            if (listener != null) listener.requestSuccess(response);
                        }
                        else {
                            if (listener != null) listener.requestLoadMoreSuccess(response);
                        }

                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if(type == 1){
                            if (listener != null) listener.requestFailure(code, message);
                        }else {
                            if (listener != null) listener.requestLoadMoreFailure(code, message);
                        }

                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // The same type split as onSuccess and onFailure applies here, so a failed
                        // load-more page never reaches the refresh failure callback.
                        if(type == 1) {
                            if (listener != null)
                                listener.requestFailure("1002", throwable.getMessage());
                        }else {
                            if (listener != null)
                                listener.requestLoadMoreFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }
}
