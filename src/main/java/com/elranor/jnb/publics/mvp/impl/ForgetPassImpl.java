/*
 * Sends the two network calls of a password-reset flow, an SMS request built from a parameter map
 * and a reset request built from a ForgetPassBody, and passes each outcome to the
 * IForgetPassListener given at construction. Both methods return nothing, so results arrive later
 * through RequestCallback subclasses. Each subclass's success, failure and exception hooks map to
 * one pair of listener methods. SMS outcomes go to requestSuccess/requestFailure and reset
 * outcomes to requestFindPassSuccess/requestFindPassFailure, so a caller tells the two apart by
 * which method fires.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.mvp.listener.IForgetPassListener;
import com.elranor.jnb.publics.mvp.model.IForgetPassModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.ForgetPassBody;

import java.util.Map;

public class ForgetPassImpl implements IForgetPassModel {
    private static final String TAG = ForgetPassImpl.class.getName();

    /**
     * Assigned only in the constructor and checked in each callback, so a null listener makes
     * every response be dropped silently.
     */
    private IForgetPassListener listener;

    public ForgetPassImpl(IForgetPassListener listener) {
        this.listener = listener;
    }

    /**
     * params must be a Map; any other type fails the cast with a ClassCastException before a
     * request is made.
     */
    @Override
    public void requestSmsSend(Object params) {
        ResquestManager.getInstance().iApiServer().requestSmsSend((Map) params)
                .enqueue(new RequestCallback<SmsInfo>() {
                    @Override
                    protected void onSuccess(SmsInfo data, String msg) {
                        if (listener != null) {
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            listener.requestFailure(errorCode, message);
                        }
                    }

                    // An exception carries no server code, so it is reported as failure code
                    // "1002" with the throwable's message, which may be null.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFailure("1002", t.getMessage());
                        }
                    }
                });
    }

    /**
     * body must be a ForgetPassBody; the success payload is typed only as Object and passed on
     * unchanged.
     */
    @Override
    public void requestFindPass(Object body) {
        ResquestManager.getInstance().iApiServer().requestFindPass((ForgetPassBody) body)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestFindPassSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            listener.requestFindPassFailure(errorCode, message);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFindPassFailure("1002", t.getMessage());
                        }
                    }
                });
    }
}
