/*
 * Wraps a set of account-related API calls and hands each asynchronous result to the IMeListener
 * given at construction. Every method has the same shape: it gets the shared API client, enqueues
 * one call, and routes success, failure and exception to a listener method pair for that request,
 * with "1002" as the code for exceptions. Most calls send the app's user token, but the
 * SMS-sending and password-recovery calls are sent without it. The argument type differs from
 * method to method and is checked only by a cast or by toString.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.WalletInfo;
import com.elranor.jnb.client.mvp.listener.IMeListener;
import com.elranor.jnb.client.mvp.model.IMeModel;
import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.bean.UserInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.BindPhoneBody;
import com.elranor.jnb.publics.net.body.ForgetPassBody;
import com.elranor.jnb.publics.net.body.SignBody;

import java.util.Map;

public class MeImpl implements IMeModel {
    /**
     * Set once in the constructor. Each callback checks it for null before use, so a null listener
     * silences results without stopping the requests.
     */
    private IMeListener listener;

    public MeImpl(IMeListener listener) {
        this.listener = listener;
    }

    /**
     * Takes no argument. Both failure and exception go to requestUserWalleFailure, which is the
     * listener's wallet failure method.
     */
    @Override
    public void requestUserWallet() {
        ResquestManager.getInstance()
                .iApiServer()
                .requestWallet(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<WalletInfo>() {
                    @Override
                    protected void onSuccess(WalletInfo data, String msg) {
                        if (listener != null) {
                            listener.requestUserWalletSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestUserWalleFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestUserWalleFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * Of the requests here, only this one reports through the listener's generic requestSuccess
     * and requestFailure rather than a pair named for it.
     */
    @Override
    public void requestUserInfo() {
        ResquestManager.getInstance()
                .iApiServer()
                .requestUserInfo(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo data, String msg) {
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

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * The argument must be a BindPhoneBody or null. Any other type throws ClassCastException
     * before enqueueing.
     */
    @Override
    public void requestBindPhone(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestBindPhone(JnbApp.getInstance().getUserToken(), (BindPhoneBody) object)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestBindPhoneSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestBindPhoneFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestBindPhoneFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * The nickname comes from object.toString(), so any type is accepted; for example, an Integer
     * 42 is sent as "42". A null argument throws NullPointerException here, before any request is
     * made.
     */
    @Override
    public void requestUpNicName(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestUpNickName(JnbApp.getInstance().getUserToken(), object.toString())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestUpNicNameSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestUpNicNameFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestUpNicNameFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * Uses the same toString conversion as requestUpNicName, with the same NullPointerException on
     * null. Results go to the invitation-code callbacks.
     */
    @Override
    public void requestBindInvCode(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestBindInvCode(JnbApp.getInstance().getUserToken(), object.toString())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestBindInvCodeSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestBindInvCodeFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestBindInvCodeFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * The argument is ignored, and a newly constructed SignBody is sent each time, so the body
     * holds only what SignBody's no-argument constructor sets.
     */
    @Override
    public void requestUserSign(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestSign(JnbApp.getInstance().getUserToken(), new SignBody())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestUserSignSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestUserSignFailure(code, msg);
                        }
                    }

                    // As in every request here, a thrown error is reported as a failure with code
                    // "1002" and the throwable's message, which may be null.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestUserSignFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * The raw Map cast does not check key or value types, and a non-Map argument throws
     * ClassCastException. No user token is sent with this request.
     */
    @Override
    public void requestSmsSend(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestSmsSend((Map) object)
                .enqueue(new RequestCallback<SmsInfo>() {
                    @Override
                    protected void onSuccess(SmsInfo data, String msg) {
                        if (listener != null) {
                            listener.requestSendSmsSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestSendSmsFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestSendSmsFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * Sent without the user token, taking only the ForgetPassBody cast from the argument. Outcomes
     * go to the find-pass callbacks.
     */
    @Override
    public void requestFindPass(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestFindPass((ForgetPassBody) object)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestFindPassSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestFindPassFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFindPassFailure("1002",t.getMessage());
                        }
                    }
                });
    }
}
