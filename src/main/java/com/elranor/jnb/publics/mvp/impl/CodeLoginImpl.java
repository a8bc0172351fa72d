/*
 * Handles login by SMS code. One method asks the server to send a code to a mobile number, and the
 * other submits the code to get a TokenInfo. Unlike the other request methods shown, neither call
 * sends the user token. Sending the code reports through the generic requestSuccess and
 * requestFailure, while login reports through requestCodeLoginSuccess and requestCodeLoginFailure,
 * so one listener can tell the two apart. Exceptions become failures with the code "1002" and the
 * throwable's message.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.bean.TokenInfo;
import com.elranor.jnb.publics.mvp.listener.ICodeLoginListener;
import com.elranor.jnb.publics.mvp.model.ICodeLoginModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.CodeLoginBody;

import java.util.Map;

/**
 * 验证码登录
 */
public class CodeLoginImpl implements ICodeLoginModel {

    private static final String TAG = CodeLoginImpl.class.getName();

    /**
     * May be null. Each callback checks it before use.
     */
    private ICodeLoginListener listener;

    public CodeLoginImpl(ICodeLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestCodeLogin(Object body) {
        // body must be a CodeLoginBody. On success the TokenInfo goes to the listener; this class
        // does not keep the token.
        ResquestManager.getInstance().iApiServer()
                .requestCodeLogin((CodeLoginBody)body)
                .enqueue(new RequestCallback<TokenInfo>() {
                    @Override
                    protected void onSuccess(TokenInfo data, String msg) {
                        if (listener != null){
                            listener.requestCodeLoginSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestCodeLoginFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestCodeLoginFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestSmsSend(Object mobile) {
        // mobile is cast to a raw Map and passed as it is, so the caller builds the request
        // parameters. A non-Map argument throws ClassCastException.
        ResquestManager.getInstance().iApiServer()
                .requestSmsSend((Map)mobile)
                .enqueue(new RequestCallback<SmsInfo>() {
                    @Override
                    protected void onSuccess(SmsInfo data, String msg) {
                        if (listener != null){
                            // The SmsInfo result goes to the generic success method, separate from
                            // the login callbacks.
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }
}
