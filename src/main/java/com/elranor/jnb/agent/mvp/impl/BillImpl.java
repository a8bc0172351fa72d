/*
 * Loads pages of bill records and reports each page to a listener that separates the first load
 * from loading more. requestBill sends the token and a PosBody as the request body. The type
 * argument, fixed when the call is made, decides which listener methods receive the outcome. type
 * 1 means a first load or refresh, and any other value means loading more.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IBillModel;
import com.elranor.jnb.bean.BillInfo;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PosBody;

public class BillImpl implements IBillModel {

    /**
     * May be null. Every callback checks it, so results are dropped when there is no listener.
     */
    private IBaseLoadMoreListener listener;

    public BillImpl(IBaseLoadMoreListener listener){
        this.listener=listener;
    }
    @Override
    public void requestBill(Object params, final int type) {
        // params is cast to PosBody before the call is built. Any other object throws a
        // ClassCastException right away, in the caller's thread, not in a callback.
        ResquestManager.getInstance().iApiServer().requestBill(JnbApp.getInstance().getUserToken(), (PosBody) params)
                .enqueue(new RequestCallback<BillInfo>() {
                    @Override
                    protected void onSuccess(BillInfo data, String msg) {
                        if (listener!=null){
                            // type is final, so the anonymous callback can capture it. For
                            // example, type 1 sends data to requestSuccess, while type 2 or 0
                            // sends it to requestLoadMoreSuccess.
                            if (type==1){
                                listener.requestSuccess(data);
                            }else {
                                listener.requestLoadMoreSuccess(data);
                            }

                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorInfo) {
                        if (listener!=null){
                            if (type==1){
                                listener.requestFailure(errorCode,errorInfo);
                            }else {
                                listener.requestLoadMoreFailure(errorCode,errorInfo);
                            }

                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener!=null){
                            if (type==1){
                                // Exceptions follow the same first-load or load-more split as
                                // server failures, with the fixed code "1002".
                                listener.requestFailure("1002",t.getMessage());
                            }else {
                                listener.requestLoadMoreFailure("1002",t.getMessage());
                            }

                        }
                    }
                });
    }
}
