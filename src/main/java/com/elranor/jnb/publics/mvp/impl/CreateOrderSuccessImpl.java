/*
 * Fetches a list of recommended goods for the current user token and passes it to an
 * IBaseListener. The request is enqueued, and the listener is checked for null in each callback.
 * Success forwards the List<GoodsListInfo>. Server failures and thrown exceptions both end in
 * requestFailure, exceptions with the fixed code "1002" and the throwable's message.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.mvp.model.ICreateOrderSuccessModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class CreateOrderSuccessImpl implements ICreateOrderSuccessModel {

    private static final String TAG = CreateOrderSuccessImpl.class.getName();

    /**
     * May be null, in which case the results are dropped.
     */
    private IBaseListener listener;

    public CreateOrderSuccessImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestShopsRecommend(Object params) {
        // The response is decoded as a list of GoodsListInfo and forwarded unchanged to
        // requestSuccess.
        ResquestManager.getInstance().iApiServer()
                .requestRecommend(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<GoodsListInfo>>() {
                    @Override
                    protected void onSuccess(List<GoodsListInfo> data, String msg) {
                        if (listener != null){
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            // throwable.getMessage() can be null, so listeners should not assume
                            // this failure message is present.
                            listener.requestFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

}
