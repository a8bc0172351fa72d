/*
 * Fetches the extension list for the current user token and passes the asynchronous result to an
 * IBaseListener, with no paging. Server failures keep their own code and message, while exceptions
 * are reported as code "1002".
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.ExtensionInfo;
import com.elranor.jnb.client.mvp.model.IExtensionModel;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class ExtensionImpl implements IExtensionModel {
    /**
     * Each callback checks this for null, so a null listener can be passed without errors.
     */
    private IBaseListener listener;

    public ExtensionImpl(IBaseListener baseListener) {
        this.listener = baseListener;
    }

    @Override
    public void requestExtension() {
        ResquestManager.getInstance().iApiServer().requestExtension(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<ExtensionInfo>>() {
            @Override
            protected void onSuccess(List<ExtensionInfo> entities, String msg) {
                if (listener != null) {
                    listener.requestSuccess(entities);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable te) {
                if (listener != null) {
                    listener.requestFailure("1002", te.getMessage());
                }
            }
        });
    }


}
