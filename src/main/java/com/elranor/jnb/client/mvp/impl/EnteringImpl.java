/*
 * Fetches entering data for a presenter: a paged list and a totals summary. Each request is sent
 * asynchronously with the user token taken from the app instance. Both methods return at once, and
 * the outcome reaches the listener given at construction later, through the RequestCallback
 * subclasses. For the list, netType picks which pair of listener methods gets the outcome, so one
 * model serves both the first load and later load-more pages.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.EnteringListInfo;
import com.elranor.jnb.client.bean.EnteringTotalInfo;
import com.elranor.jnb.client.mvp.listener.IEnteringListener;
import com.elranor.jnb.client.mvp.model.IEnteringModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PageBody;

import java.util.List;

public class EnteringImpl implements IEnteringModel {

    private static final String TAG = EnteringImpl.class.getName();
    /**
     * Receiver of every outcome, set once in the constructor and never replaced afterwards.
     */
    private IEnteringListener listener;

    public EnteringImpl(IEnteringListener listener) {
        this.listener = listener;
    }

    /**
     * o must be a PageBody, otherwise the cast throws ClassCastException before any request is
     * sent. netType 1 means a first load: a successful list with netType 1 goes to
     * requestEnteringSuccess, while 2 or any other value sends it to requestLoadMoreSuccess.
     */
    @Override
    public void requestEntering(Object o, final int netType) {
        ResquestManager.getInstance().iApiServer().requestEntering(JnbApp.getInstance().getUserToken(), (PageBody) o)
                .enqueue(new RequestCallback<List<EnteringListInfo>>() {
                    @Override
                    protected void onSuccess(List<EnteringListInfo> date, String msg) {
                        if (netType == 1) {
                            listener.requestEnteringSuccess(date);
                        } else {
                            listener.requestLoadMoreSuccess(date);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, String code) {
                        if (netType == 1) {
                            listener.requestEnteringFailure(msg, code);
                        } else {
                            listener.requestLoadMoreFailure(msg, code);
                        }
                    }

                    // Errors thrown during the call are reported as failures with the fixed value
                    // "1002" as the first argument and the exception message as the second. They
                    // are split by netType the same way as success and failure.
                    @Override
                    protected void onException(Throwable e) {
                        if (listener != null) {
                            if (netType == 1) {
                                listener.requestEnteringFailure("1002", e.getMessage());
                            } else {
                                listener.requestLoadMoreFailure("1002", e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Requests the totals summary, which has a single success path and a single failure path. A
     * thrown error goes to requestFailure with "1002" as the first argument.
     */
    @Override
    public void requestTotal() {
        ResquestManager.getInstance().iApiServer().requestEnteringTrend(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<EnteringTotalInfo>() {
                    @Override
                    protected void onSuccess(EnteringTotalInfo date, String msg) {
                        if (listener != null) {
                            listener.requestSuccess(date);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, String code) {
                        if (listener != null) {
                            listener.requestFailure(msg, code);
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
