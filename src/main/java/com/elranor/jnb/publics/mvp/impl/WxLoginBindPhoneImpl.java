/*
 * Sends SMS-code requests and WeChat login requests to the API server, and reports the results to
 * the one bind-phone listener passed at construction. SMS results go to the listener's base
 * success and failure methods, and login results go to its WeChat login methods. On both paths a
 * thrown exception becomes a failure with code "1002". Each call is enqueued asynchronously, and a
 * null listener makes every callback do nothing.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.bean.TokenInfo;
import com.elranor.jnb.publics.mvp.listener.IWxLoginBindPhoneListener;
import com.elranor.jnb.publics.mvp.model.IWxLoginBindPhoneModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.WeiChatLoginBody;

import java.util.Map;

public class WxLoginBindPhoneImpl implements IWxLoginBindPhoneModel {

    /**
     * May be null, in which case responses are received but not reported.
     */
    private IWxLoginBindPhoneListener listener;

    public WxLoginBindPhoneImpl(IWxLoginBindPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestSmsSend(Object o) {
        // The argument is cast to Map<String, String>. Anything that is not a Map throws
        // ClassCastException here, before the request is enqueued, while the key and value types
        // go unchecked.
        ResquestManager.getInstance().iApiServer().requestWxSmsSend((Map<String, String>) o).enqueue(new RequestCallback<SmsInfo>() {
            @Override
            protected void onSuccess(SmsInfo data, String msg) {
                if (listener != null) {
                    listener.requestSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.requestFailure(errorCode, errorMsg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestFailure("1002", t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestWeichatLogin(Object o) {
        // The argument must be a WeiChatLoginBody, or the cast throws before anything is sent.
        ResquestManager.getInstance().iApiServer().requestWeiChatLogin((WeiChatLoginBody) o).enqueue(new RequestCallback<TokenInfo>() {
            @Override
            protected void onSuccess(TokenInfo data, String msg) {
                if (listener != null) {
                    listener.requestWeichatLoginSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.requestWeichatLoginFailure(errorCode, errorMsg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    // Login exceptions reuse the code "1002" that the SMS path also uses.
                    listener.requestWeichatLoginFailure("1002", t.getMessage());
                }
            }
        });
    }
}
