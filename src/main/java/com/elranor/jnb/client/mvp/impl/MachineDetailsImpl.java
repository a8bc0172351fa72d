/*
 * Sends two terminal-statistics requests through the shared API client, each carrying the user
 * token from the app instance, and hands the asynchronous result to the one listener given at
 * construction. The summary call reports through the listener's plain success and failure methods,
 * while the day-level call reports through its load-more methods, so a caller can tell the two
 * replies apart by which callback fires. Each method returns as soon as the call is enqueued, and
 * the result arrives later through the callbacks.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.TerminalDayInfo;
import com.elranor.jnb.client.bean.TerminalInfo;
import com.elranor.jnb.client.mvp.model.IMachinesDetailsModel;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.BaseMachinesBody;
import com.elranor.jnb.publics.net.body.MachinesBody;

public class MachineDetailsImpl implements IMachinesDetailsModel {
    /**
     * Set only in the constructor, and each callback checks it for null, so a model built with a
     * null listener still sends requests but drops every result.
     */
    private IBaseLoadMoreListener listener;

    public MachineDetailsImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * The argument must be a BaseMachinesBody or null. Any other type throws ClassCastException at
     * the cast, before anything is enqueued.
     */
    @Override
    public void requestTerminalStatis(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestTerminalStatis(JnbApp.getInstance().getUserToken(), (BaseMachinesBody) object)
                .enqueue(new RequestCallback<TerminalInfo>() {
                    @Override
                    protected void onSuccess(TerminalInfo data, String msg) {
                        if (listener != null) {
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestFailure(code, msg);
                        }
                    }

                    // A thrown error has no server code, so the fixed "1002" is passed as the
                    // code. The message may be null, since Throwable.getMessage can return null.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as requestTerminalStatis, but it expects a MachinesBody and sends all three
     * outcomes to the load-more callbacks instead of the plain pair.
     */
    @Override
    public void requestTerminalDayStatis(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestTerminalDayStatis(JnbApp.getInstance().getUserToken(), (MachinesBody) object)
                .enqueue(new RequestCallback<TerminalDayInfo>() {
                    @Override
                    protected void onSuccess(TerminalDayInfo data, String msg) {
                        if (listener != null) {
                            listener.requestLoadMoreSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestLoadMoreFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestLoadMoreFailure("1002",t.getMessage());
                        }
                    }
                });
    }
}
