/*
 * Sends address create, update, delete and set-default calls to the API server, each carrying the
 * user token, and relays every result to one IAddressSaveListener. All four methods follow one
 * pattern: build the call, enqueue it, then route success, server failure and exception to
 * listener methods. Save, update and delete each have their own success and failure callbacks,
 * while set-default reports through the listener's generic requestSuccess and requestFailure. No
 * state is kept between calls, so they may be made in any order.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.mvp.listener.IAddressSaveListener;
import com.elranor.jnb.client.mvp.model.IAddressSaveModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.AddressBody;

public class AddressSaveImpl implements IAddressSaveModel {

    /**
     * Shared by all four requests; when it is null every request still goes out but no result
     * reaches anyone.
     */
    private IAddressSaveListener listener;

    public AddressSaveImpl(IAddressSaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestSave(Object model) {

        ResquestManager.getInstance()
                .iApiServer()
                .requestSaveAddress(JnbApp.getInstance().getUserToken(), (AddressBody) model)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestSaveSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestSaveFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            // Exceptions become failures with the fixed code "1002" and the
                            // throwable's message; the other three requests repeat this mapping.
                            listener.requestSaveFailure("1002", throwable.getMessage());
                        }
                    }
                });

    }

    @Override
    public void requestUpdate(Object model) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestUpdateAddress(JnbApp.getInstance().getUserToken(), (AddressBody) model)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestUpdateSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestUpdateFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.requestUpdateFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestDelete(Object model) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestDeleteAddress(JnbApp.getInstance().getUserToken(), model.toString())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestDeleteSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestDeleteFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.requestDeleteFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestDefault(Object model) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestDefaultAddress(JnbApp.getInstance().getUserToken(), model.toString())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            // Unlike the other three requests, set-default results arrive through
                            // the generic listener methods and not through a set-default pair of
                            // their own.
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
}
