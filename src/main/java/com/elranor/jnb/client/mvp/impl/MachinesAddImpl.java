/*
 * Sends serial-number bind and search requests, both authenticated with the app's user token and
 * both taking an SnBody, and passes the outcome to the listener given at construction. A bind
 * reply goes to the listener's plain success and failure methods and a search reply goes to its
 * load-more methods, so one listener can serve both calls and tell them apart. Each method only
 * enqueues the call, and results come back later through callbacks.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.SnSearchInfo;
import com.elranor.jnb.client.mvp.model.IMachineAddModel;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.SnBody;

public class MachinesAddImpl implements IMachineAddModel {
    private IBaseLoadMoreListener listener;

    public MachinesAddImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * The argument is cast to SnBody, and a different type throws ClassCastException before the
     * call is made. The reply is typed as Object, so the listener receives whatever payload was
     * parsed, not a typed bean.
     */
    @Override
    public void requestBind(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestBind(JnbApp.getInstance().getUserToken(), (SnBody) object)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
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

                    // A thrown error has no server code, so "1002" is supplied as the code
                    // together with the throwable's message, which may be null.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * Uses the same SnBody as requestBind but expects an SnSearchInfo reply, which it reports
     * through requestLoadMoreSuccess or requestLoadMoreFailure.
     */
    @Override
    public void requestSearch(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestSearch(JnbApp.getInstance().getUserToken(), (SnBody) object)
                .enqueue(new RequestCallback<SnSearchInfo>() {
                    @Override
                    protected void onSuccess(SnSearchInfo data, String msg) {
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
