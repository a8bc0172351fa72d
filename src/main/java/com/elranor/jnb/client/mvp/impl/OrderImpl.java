/*
 * Loads one page of the user's order list and routes the outcome by netType. A netType of 1 uses
 * the listener's first-load methods, and any other value uses its load-more methods. Success,
 * server failure and exception each follow that split, and exceptions are reported as code "1002".
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.mvp.model.IOrderModel;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.bean.OrderInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.OrderBody;

import java.util.List;

public class OrderImpl implements IOrderModel {

    private IBaseLoadMoreListener listener;

    public OrderImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Each set of callbacks captures its own netType, so overlapping refresh and load-more
     * requests each report to their own path. Example: with netType 2, an empty list goes to
     * requestLoadMoreSuccess as it is.
     */
    @Override
    public void requestOrder(Object body, int netType) {

        // The body must be an OrderBody, or the cast throws before the request is queued.
        ResquestManager.getInstance().iApiServer()
                .requestOrder(JnbApp.getInstance().getUserToken(), ((OrderBody) body)).enqueue(new RequestCallback<List<OrderInfo>>() {
            @Override
            protected void onSuccess(List<OrderInfo> data, String msg) {
                if (listener != null) {

                    if (netType == 1) {
                        listener.requestSuccess(data);
                    } else {
                        listener.requestLoadMoreSuccess(data);
                    }
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {

                    if (netType == 1) {
                        listener.requestFailure(code, msg);
                    } else {
                        listener.requestLoadMoreFailure(code, msg);
                    }
                }
            }


            @Override
            protected void onException(Throwable t) {
                if (listener != null) {

                    if (netType == 1) {
                        listener.requestFailure("1002", t.getMessage());
                    } else {
                        listener.requestLoadMoreFailure("1002", t.getMessage());
                    }
                }
            }
        });

    }

}
