/*
 * Sends two requests that carry the user's token: one saves an authentication record and the other
 * fetches the user's authentication info. Each outcome is forwarded to the listener from the
 * constructor, and each request has its own success and failure callbacks. Exceptions are reported
 * as failures with code "1002" and the throwable's message.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IDLAuthZzSaveListener;
import com.elranor.jnb.agent.mvp.model.IDLAuthZzSaveModel;
import com.elranor.jnb.bean.DLZzAuthInfo;
import com.elranor.jnb.client.bean.UserAuthInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

public class DlAuthZzSaveImpl implements IDLAuthZzSaveModel {

    private static final String TAG = DlAuthZzSaveImpl.class.getName() ;

    private IDLAuthZzSaveListener listener ;

    public DlAuthZzSaveImpl(IDLAuthZzSaveListener listener) {
        this.listener = listener ;
    }

    @Override
    public void requestZzSave(Object body) {
        // The body must be a DLZzAuthInfo, the same type that DlAuthZzImpl's requestZz delivers,
        // and the untyped response is passed on as it arrives.
        ResquestManager.getInstance().iApiServer().requestDlZzAuthSave(JnbApp.getInstance().getUserToken(),(DLZzAuthInfo) body).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String desc) {
                if (listener != null){
                    listener.requestSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String desc) {
                if (listener != null){
                    listener.requestFailure(code,desc);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null){
                    listener.requestFailure("1002",t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestUserCidInfo(Object body) {
        // The body argument is unused and only the token is sent. The parsed UserAuthInfo goes to
        // requestUserCidInfoSuccess.
        ResquestManager.getInstance().iApiServer().requestUserAuthInfo(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<UserAuthInfo>() {
            @Override
            protected void onSuccess(UserAuthInfo data, String desc) {
                if (listener != null){
                    listener.requestUserCidInfoSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String desc) {
                if (listener != null){
                    listener.requestUserCidInfoFailure(code,desc);
                }
            }

            // t.getMessage() may return null, and that null is passed to the listener as the
            // description.
            @Override
            protected void onException(Throwable t) {
                if (listener != null){
                    listener.requestUserCidInfoFailure("1002",t.getMessage());
                }
            }
        });
    }
}
