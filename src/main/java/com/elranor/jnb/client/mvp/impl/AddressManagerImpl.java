/*
 * Fetches the current user's address list from the API server and passes the result to the
 * listener given at construction. requestAddress ignores its argument, sends only the stored user
 * token, and maps the three callback paths onto the listener's two methods.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.AddressInfo;
import com.elranor.jnb.client.mvp.model.IAddressManagerModel;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class AddressManagerImpl implements IAddressManagerModel {

    /**
     * May be null; each callback checks it, so with no listener the results are dropped without
     * notice.
     */
    private IBaseListener listener;

    public AddressManagerImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestAddress(Object model) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestAddress(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<AddressInfo>>() {
                    @Override
                    protected void onSuccess(List<AddressInfo> data, String msg) {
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
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            // Exceptions such as network errors are reported as an ordinary
                            // failure with the fixed code "1002" and the throwable's message,
                            // which may be null.
                            listener.requestFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }
}
