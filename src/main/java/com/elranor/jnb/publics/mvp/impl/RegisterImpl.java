/*
 * Drives registration with two requests: an SMS request built from a parameter map and the
 * registration request from a RegisterBody. Both report to one IRegisterListener. Each method
 * enqueues its call and returns at once. SMS outcomes go to requestSuccess/requestFailure and
 * registration outcomes to the requestRegister* pair. The SMS call uses the same endpoint and
 * routing as ForgetPassImpl.requestSmsSend.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.mvp.listener.IRegisterListener;
import com.elranor.jnb.publics.mvp.model.IRegisterModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.RegisterBody;

import java.util.Map;

public class RegisterImpl implements IRegisterModel {
    private static final String TAG = RegisterImpl.class.getName();

    /**
     * Set only in the constructor; a null value causes every result to be dropped.
     */
    private IRegisterListener listener;

    public RegisterImpl(IRegisterListener listener) {
        this.listener = listener;
    }

    /**
     * body must be a RegisterBody; the success payload is an untyped Object passed on as is.
     */
    @Override
    public void requestRegister(Object body) {
        ResquestManager.getInstance().iApiServer().requestRegister((RegisterBody) body)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestRegisterSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            listener.requestRegisterFailure(errorCode, message);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestRegisterFailure("1002", t.getMessage());
                        }
                    }
                });
    }

    /**
     * params is cast to a raw Map, so anything else throws ClassCastException at once; the SmsInfo
     * reply goes to requestSuccess.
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

                    // Local errors become failure code "1002" with the throwable's message, which
                    // may be null.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFailure("1002", t.getMessage());
                        }
                    }
                });
    }
}
