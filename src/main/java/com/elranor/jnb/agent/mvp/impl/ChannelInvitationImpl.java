/*
 * Runs the invitation flow's three requests and sends each outcome to a matching pair of methods
 * on one listener. Checking an invite and registering through an invitation both send the user
 * token with a typed body. Their untyped results are forwarded as received. Sending an SMS sends
 * only a map of parameters, with no token, and reports through the listener's generic success and
 * failure methods. Every exception becomes a failure with code "1002" and the throwable's message.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IChannelInvitationListener;
import com.elranor.jnb.agent.mvp.model.IChannelInvitationMoel;
import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PhoneBody;
import com.elranor.jnb.publics.net.body.RegisterBody;

import java.util.Map;

public class ChannelInvitationImpl implements IChannelInvitationMoel {
    /**
     * May be null. Every callback checks it, so results are dropped when there is no listener.
     */
    private IChannelInvitationListener listener;

    public ChannelInvitationImpl(IChannelInvitationListener listener) {
        this.listener=listener;
    }

    @Override
    public void requestCheckInvite(Object params) {
        // params must be a PhoneBody. Any other type throws a ClassCastException before the
        // request is enqueued. The success data is passed on untyped, as Object.
        ResquestManager.getInstance().iApiServer().requestCheckInvite(JnbApp.getInstance().getUserToken(),
                (PhoneBody) params).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {
                if (listener!=null){
                    listener.requestCheckInviteSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorCode, String errorInfo) {
                if (listener!=null){
                    listener.requestCheckInviteFailure(errorCode,errorInfo);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener!=null){
                    listener.requestCheckInviteFailure("1002",t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestInvRegister(Object params) {
        // params must be a RegisterBody. Success and failure go to the requestInvRegister pair,
        // kept apart from the invite check.
        ResquestManager.getInstance().iApiServer().requestInvRegister(JnbApp.getInstance().getUserToken(), (RegisterBody) params)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener!=null){
                            listener.requestInvRegisterSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorInfo) {
                        if (listener!=null){
                            listener.requestInvRegisterFailure(errorCode,errorInfo);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener!=null){
                            listener.requestInvRegisterFailure("1002",t.getMessage());
                        }
                    }
                });

    }

    @Override
    public void requestSmsSend(Object params) {
        // Unlike the other two requests, this one sends no user token, and params is cast to a raw
        // Map. The SmsInfo result goes to the generic requestSuccess, and failures go to
        // requestFailure.
        ResquestManager.getInstance().iApiServer().requestSmsSend((Map) params).enqueue(new RequestCallback<SmsInfo>() {
            @Override
            protected void onSuccess(SmsInfo data, String msg) {
                if (listener!=null){
                    listener.requestSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorCode, String errorInfo) {
                if (listener!=null){
                    listener.requestFailure(errorCode,errorInfo);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener!=null){
                    listener.requestFailure("1002",t.getMessage());
                }
            }
        });
    }
}
