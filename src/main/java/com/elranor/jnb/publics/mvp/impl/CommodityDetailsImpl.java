/*
 * Serves product detail lookups and cart actions through one ICommodityDetailsListener: two detail
 * lookups by id, adding to the cart, and reading the cart count. Each request sends the current
 * user token and is enqueued. Each reports through its own listener methods, except
 * requestDetails, which uses the generic requestSuccess and requestFailure. Both detail endpoints
 * decode into GoodsListInfo, while the cart calls pass untyped Object data. Exceptions become
 * failures with the code "1002" and the throwable's message.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.publics.mvp.listener.ICommodityDetailsListener;
import com.elranor.jnb.publics.mvp.model.ICommodityDetailsModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PlusCartBody;

public class CommodityDetailsImpl implements ICommodityDetailsModel {

    /**
     * May be null. Every callback checks it, so results are dropped when it is absent.
     */
    private ICommodityDetailsListener listener;

    public CommodityDetailsImpl(ICommodityDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestDetails(Object id) {
        // id must be non-null for toString(). The result goes to the generic requestSuccess and
        // requestFailure.
        ResquestManager.getInstance().iApiServer()
                .requestCommodityDetails(JnbApp.getInstance().getUserToken(),id.toString())
                .enqueue(new RequestCallback<GoodsListInfo>() {
                    @Override
                    protected void onSuccess(GoodsListInfo data, String msg) {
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
                            listener.requestFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestProductDetails(Object id) {
        // Handles id the same way as requestDetails but calls a different endpoint and reports to
        // the ProductDetails listener methods. Both lookups can therefore run on one listener
        // without their results being confused.
        ResquestManager.getInstance().iApiServer()
                .requestProductDetails(JnbApp.getInstance().getUserToken(),id.toString())
                .enqueue(new RequestCallback<GoodsListInfo>() {
                    @Override
                    protected void onSuccess(GoodsListInfo data, String msg) {
                        if (listener != null){
                            listener.requestProductDetailsSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestProductDetailsFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestProductDetailsFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestAddCart(Object body) {
        // body must be a PlusCartBody. This calls the requestPlusCart endpoint, not the
        // requestPlus endpoint used in CartImpl.
        ResquestManager.getInstance().iApiServer()
                .requestPlusCart(JnbApp.getInstance().getUserToken(),(PlusCartBody)body)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null){
                            listener.requestAddCartSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestAddCartFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestAddCartFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestCartNums() {
        // Sends only the token. The count arrives as an untyped Object, so the listener has to
        // convert it.
        ResquestManager.getInstance().iApiServer()
                .requestCartNums(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null){
                            listener.requestCartNumsSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestCartNumsFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestCartNumsFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }
}
