/*
 * Lists the user's bank cards, sets one as default and unbinds one through the API server, always
 * sending the user token, and reports to one IBankListener. List results use the generic
 * requestSuccess and requestFailure, while set-default and unbind each have their own callback
 * pair. Calls are independent, and this class does not reload the list after a default or unbind
 * change.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.BankListInfo;
import com.elranor.jnb.client.mvp.listener.IBankListener;
import com.elranor.jnb.client.mvp.model.IBankModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class BankModelImpl implements IBankModel {

    private static final String TAG = BankModelImpl.class.getName();
    /**
     * May be null; each callback checks it first, so results are then dropped.
     */
    private IBankListener listener;

    public BankModelImpl(IBankListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestBankList(Object model) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestBankList(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<BankListInfo>>() {
                    @Override
                    protected void onSuccess(List<BankListInfo> data, String msg) {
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
                            listener.requestFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestSetDefault(Object model) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestSetDefaultBank(JnbApp.getInstance().getUserToken(), model.toString())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestSetDefaultSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestSetDefaultFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.requestSetDefaultFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestUnBindBank(Object model) {
        // Takes the id the same way as requestSetDefault, but calls the unbind endpoint and
        // reports through the unbind callbacks.
        ResquestManager.getInstance()
                .iApiServer()
                .requestUnBindtBank(JnbApp.getInstance().getUserToken(), model.toString())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestUnBindBankSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestUnBindBankFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            // Exceptions become unbind failures with the fixed code "1002" and the
                            // throwable's message, which may be null.
                            listener.requestUnBindBankFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }
}
