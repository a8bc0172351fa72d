/*
 * Gathers several lists and values for an IDkAddListener and then submits a DkSubmitBody. Every
 * call attaches the user token from JnbApp, is built through ResquestManager's iApiServer, and
 * reports back through a RequestCallback. The methods share no state other than the listener, so
 * this class puts no order on them. Each method maps success, server failure and thrown exception
 * to a listener pair, and a thrown exception always uses code "1002". requestTransfer alone sends
 * one endpoint's result to three different listener pairs, chosen by its type argument.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IDkAddListener;
import com.elranor.jnb.agent.mvp.model.IDkAddModel;
import com.elranor.jnb.bean.DkFqInfo;
import com.elranor.jnb.bean.DkPriceInfo;
import com.elranor.jnb.bean.TransferChildInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.DkSnBody;
import com.elranor.jnb.publics.net.body.DkSubmitBody;
import com.elranor.jnb.publics.net.body.DkUserInfo;
import com.elranor.jnb.publics.net.body.IdBody;

import java.util.List;
import java.util.Map;

public class DkAddModelImpl implements IDkAddModel {
    /**
     * Checked for null in every callback, so constructing with null is allowed and makes every
     * request's outcome disappear.
     */
    private IDkAddListener listener;

    public DkAddModelImpl(IDkAddListener listener) {
        this.listener = listener;
    }

    /**
     * object must be an IdBody or the cast throws. The same endpoint and result type serve three
     * lists, and type only decides which listener pair hears about it. For example, type 1 sends a
     * successful List<TransferChildInfo> to requestTypesSuccess and a server error to
     * requestTypesFailure.
     */
    @Override
    public void requestTransfer(Object object, final int type) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestTransfer(JnbApp.getInstance().getUserToken(), (IdBody) object).enqueue(new RequestCallback<List<TransferChildInfo>>() {
            @Override
            protected void onSuccess(List<TransferChildInfo> data, String code) {
                if (listener != null) {
                    // Only 0, 1 and 2 have cases. Any other type, for example 3, matches nothing,
                    // so the request still runs but no listener method is called on success,
                    // failure or exception.
                    switch (type) {
                        case 0:
                            listener.requestCompanySuccess(data);
                            break;
                        case 1:
                            listener.requestTypesSuccess(data);
                            break;
                        case 2:
                            listener.requestModelsSuccess(data);
                            break;
                    }
                }
            }

            @Override
            protected void onFailure(String code, String message) {
                if (listener != null) {
                    switch (type) {
                        case 0:
                            listener.requestCompanyFailure(code, message);
                            break;
                        case 1:
                            listener.requestTypesFailure(code, message);
                            break;
                        case 2:
                            listener.requestModelsFailure(code, message);
                            break;
                    }
                }
            }

            // Same three-way split as the failure path, with the fixed code "1002" and the
            // exception's message, which may be null.
            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    switch (type) {
                        case 0:
                            listener.requestCompanyFailure("1002", e.getMessage());
                            break;
                        case 1:
                            listener.requestTypesFailure("1002", e.getMessage());
                            break;
                        case 2:
                            listener.requestModelsFailure("1002", e.getMessage());
                            break;
                    }
                }
            }
        });
    }

    /**
     * object must be a DkSubmitBody's sibling type DkSnBody, or the cast throws ClassCastException
     * before sending. The result is a plain List<String> passed through unchanged.
     */
    @Override
    public void requestDkSnList(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestDkSnList(JnbApp.getInstance().getUserToken(), (DkSnBody) object).enqueue(new RequestCallback<List<String>>() {
            @Override
            protected void onSuccess(List<String> data, String code) {
                if (listener != null) {
                    listener.requestDkSnListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String message) {
                if (listener != null) {
                    listener.requestDkSnListFailure(code, message);
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    listener.requestDkSnListFailure("1002", e.getMessage());
                }
            }
        });
    }

    /**
     * object is sent as its toString() text, so any type whose string form the endpoint accepts
     * works, but null throws NullPointerException before the request is built.
     */
    @Override
    public void requestDkPrice(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestDkPrice(JnbApp.getInstance().getUserToken(), object.toString()).enqueue(new RequestCallback<DkPriceInfo>() {
            @Override
            protected void onSuccess(DkPriceInfo data, String code) {
                if (listener != null) {
                    listener.requestDkPriceSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String message) {
                if (listener != null) {
                    listener.requestDkPriceFailure(code, message);
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    listener.requestDkPriceFailure("1002", e.getMessage());
                }
            }
        });
    }

    /**
     * Takes no input beyond the user token and delivers the List<DkUserInfo> through its own
     * success and failure pair.
     */
    @Override
    public void requestDkUserList() {
        ResquestManager.getInstance()
                .iApiServer()
                .requestDkUserList(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<List<DkUserInfo>>() {
            @Override
            protected void onSuccess(List<DkUserInfo> data, String code) {
                if (listener != null) {
                    listener.requestDkUserListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String message) {
                if (listener != null) {
                    listener.requestDkUserListFailure(code, message);
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    listener.requestDkUserListFailure("1002", e.getMessage());
                }
            }
        });
    }

    @Override
    public void requestDkFqDate(Object object) {
        // object must be a Map from String to String. The cast is unchecked, so wrong value types
        // show up only when get returns them.
        Map<String, String> map = (Map<String, String>) object;
        // Reads the "num" and "totalAmount" entries. A missing key yields null, which is passed to
        // the endpoint as is, with no check here.
        ResquestManager.getInstance()
                .iApiServer()
                .requestDkFqDate(JnbApp.getInstance().getUserToken(), map.get("num"), map.get("totalAmount"))
                .enqueue(new RequestCallback<List<DkFqInfo>>() {
                    @Override
                    protected void onSuccess(List<DkFqInfo> data, String code) {
                        if (listener != null) {
                            listener.requestDkFqDateSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null) {
                            listener.requestDkFqDateFailure(code, message);
                        }
                    }

                    @Override
                    protected void onException(Throwable e) {
                        if (listener != null) {
                            listener.requestDkFqDateFailure("1002", e.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike the other methods, the submit result goes to the listener's generic requestSuccess
     * and requestFailure pair, with the untyped response passed through. object must be a
     * DkSubmitBody.
     */
    @Override
    public void requestSubmitDk(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestSubmitDk(JnbApp.getInstance().getUserToken(), (DkSubmitBody) object).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String code) {
                if (listener != null) {
                    listener.requestSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String message) {
                if (listener != null) {
                    listener.requestFailure(code, message);
                }
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) {
                    listener.requestFailure("1002", e.getMessage());
                }
            }
        });
    }
}
