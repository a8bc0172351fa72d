/*
 * Issues the machine-list, unbind, Hb and child-list requests against the API client, each with
 * the app's user token, and turns each asynchronous outcome into a call on the single
 * IMachinesListener given at construction. The list request takes a type flag that decides whether
 * results go to the plain callbacks or the load-more ones. Each of the other three requests has
 * its own success and failure pair on the listener. The only state kept is the listener, so the
 * methods can be called in any order, and overlapping requests each report on their own.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.MachineChildInfo;
import com.elranor.jnb.client.bean.MachinesInfo;
import com.elranor.jnb.client.mvp.listener.IMachinesListener;
import com.elranor.jnb.client.mvp.model.IMachineModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.MachinesHbBody;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.net.body.SnBody;

import java.util.List;

public class MachinesImpl implements IMachineModel {
    /**
     * Only assigned in the constructor, and every callback checks it for null before use, so a
     * null listener means results are dropped silently.
     */
    private IMachinesListener listener;

    public MachinesImpl(IMachinesListener listener) {
        this.listener = listener;
    }

    /**
     * The object must be a PageBody. A type of exactly 1 sends every outcome to requestSuccess or
     * requestFailure, and any other value, such as 0 or 2, sends it to the load-more pair. The
     * anonymous callback captures type when the request is made, so a reply is routed by the value
     * the caller passed at that moment.
     */
    @Override
    public void requestMachines(Object object, int type) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestMachines(JnbApp.getInstance().getUserToken(), (PageBody) object)
                .enqueue(new RequestCallback<List<MachinesInfo>>() {
                    @Override
                    protected void onSuccess(List<MachinesInfo> data, String msg) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestSuccess(data);
                            } else {
                                listener.requestLoadMoreSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestFailure(code, msg);
                            } else {
                                listener.requestLoadMoreFailure(code, msg);
                            }
                        }
                    }

                    // Exceptions follow the same type split as failures, using "1002" as the code
                    // and the throwable's message, which may be null.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestFailure("1002",t.getMessage());
                            } else {
                                listener.requestLoadMoreFailure("1002",t.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Expects an SnBody. Unlike the list request, its outcome always goes to the unbind-specific
     * callbacks, and the reply is passed on untyped as Object.
     */
    @Override
    public void requestUnBind(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestUnBind(JnbApp.getInstance().getUserToken(), (SnBody) object)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestUnBindSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestUnBindFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestUnBindFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * The argument must be a MachinesHbBody. Results go to requestMachinesHbSuccess or
     * requestMachinesHbFailure, with "1002" as the code when an exception is thrown.
     */
    @Override
    public void requestMachinesHb(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestMachinesHb(JnbApp.getInstance().getUserToken(), (MachinesHbBody) object)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestMachinesHbSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestMachinesHbFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestMachinesHbFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * The argument is never read, because the request sends only the user token, so callers may
     * pass null. Results arrive as a list of MachineChildInfo through the child-specific
     * callbacks.
     */
    @Override
    public void requestMachinesChild(Object object) {
        ResquestManager.getInstance()
                .iApiServer()
                .requestMachinesChild(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<MachineChildInfo>>() {
                    @Override
                    protected void onSuccess(List<MachineChildInfo> data, String msg) {
                        if (listener != null) {
                            listener.requestMachinesChildSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestMachinesChildFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestMachinesChildFailure("1002",t.getMessage());
                        }
                    }
                });
    }
}
