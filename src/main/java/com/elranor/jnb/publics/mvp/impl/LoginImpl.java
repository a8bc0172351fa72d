/*
 * Runs the two login paths: a credential login from a LoginBody and a requestWeiChatCheck call
 * from a WeiChatLoginBody. Either way it hands the resulting TokenInfo or error to the
 * ILoginListener passed in. Each method enqueues one request and returns at once. The callback
 * sends credential-login outcomes to requestSuccess/requestFailure and the other path's outcomes
 * to the requestWeichatLogin* pair. Neither request carries a user token, unlike the product and
 * shop loaders.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.publics.bean.TokenInfo;
import com.elranor.jnb.publics.mvp.listener.ILoginListener;
import com.elranor.jnb.publics.mvp.model.ILoginModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.LoginBody;
import com.elranor.jnb.publics.net.body.WeiChatLoginBody;

public class LoginImpl implements ILoginModel {
    private static final String TAG = LoginImpl.class.getName();

    /**
     * Only the constructor assigns it; with a null listener both logins still run but their
     * results are discarded.
     */
    private ILoginListener listener;

    public LoginImpl(ILoginListener listener) {
        this.listener = listener;
    }

    /**
     * body must be a LoginBody, or the cast throws ClassCastException before the request is
     * queued.
     */
    @Override
    public void requestLogin(Object body) {
        ResquestManager.getInstance().iApiServer().requestLogin((LoginBody) body)
                .enqueue(new RequestCallback<TokenInfo>() {
                    @Override
                    protected void onSuccess(TokenInfo data, String msg) {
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

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFailure("1002", t.getMessage());
                        }
                    }
                });
    }

    /**
     * The TokenInfo goes to requestWeichatLoginSuccess rather than requestSuccess, so a shared
     * listener can tell which login produced it.
     */
    @Override
    public void requestWeichatLogin(Object requestBody) {
        ResquestManager.getInstance().iApiServer().requestWeiChatCheck((WeiChatLoginBody) requestBody)
                .enqueue(new RequestCallback<TokenInfo>() {
                    @Override
                    protected void onSuccess(TokenInfo data, String msg) {
                        if (listener != null) {
                            listener.requestWeichatLoginSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            listener.requestWeichatLoginFailure(errorCode, message);
                        }
                    }

                    // Reported as failure code "1002" with the throwable's message.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestWeichatLoginFailure("1002", t.getMessage());
                        }
                    }
                });
    }
}
