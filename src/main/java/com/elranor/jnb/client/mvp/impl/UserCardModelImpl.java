/*
 * Submits the user's identity certification data and fetches the saved identity information, both
 * authenticated with the current user token. Submission results go to the listener's general
 * success and failure methods, while the lookup has its own pair of methods. Exceptions from
 * either request are reported with code "1002". The listener field has package access. Each
 * callback reads the field when it fires, so a listener swapped in before a response arrives is
 * the one that receives it.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.UserAuthInfo;
import com.elranor.jnb.client.mvp.listener.IUserCidListener;
import com.elranor.jnb.client.mvp.model.IUserCidModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.AuthCidBody;

public class UserCardModelImpl implements IUserCidModel {

    IUserCidListener listener;

    public UserCardModelImpl(IUserCidListener listener) {
        this.listener = listener;
    }

    /**
     * 提交身份数据
     */
    @Override
    public void requestCidAuth(Object body) {
        // The body must be an AuthCidBody, or the cast throws before sending. The server's
        // response data is passed on untyped.
        ResquestManager.getInstance().iApiServer()
                .requestSaveCert(JnbApp.getInstance().getUserToken(), ((AuthCidBody) body)).enqueue(new RequestCallback<Object>() {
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

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestFailure("1002", t.getMessage());
                }
            }
        });


    }

    /**
     * 获取身份信息
     */
    @Override
    public void requestUserCidInfo(Object body) {
        // The body argument is not used. Only the user token is sent with this request.
        ResquestManager.getInstance().iApiServer().requestUserAuthInfo(
                JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<UserAuthInfo>() {
            @Override
            protected void onSuccess(UserAuthInfo data, String msg) {
                if (listener != null) {
                    listener.requestUserCidInfoSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestUserCidInfoFailure(code, msg);
                }
            }

            // The exception's message may be null; it is forwarded as it is, with code "1002".
            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestUserCidInfoFailure("1002", t.getMessage());
                }
            }
        });
    }
}
