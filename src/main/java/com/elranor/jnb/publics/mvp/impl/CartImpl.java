/*
 * Wraps five cart API calls (list, reduce, plus, delete and create order) behind one
 * ICartListener, each sending the current user token. Every call is enqueued and returns at once.
 * Each operation except the list has its own success and failure listener methods, so the caller
 * can tell which one finished. Server failures pass on the server's code and message, and thrown
 * exceptions go to the same failure method with the code "1002". Nothing here orders the calls, so
 * several can be in flight and their callbacks may arrive in any order.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.publics.bean.CartInfo;
import com.elranor.jnb.publics.mvp.listener.ICartListener;
import com.elranor.jnb.publics.mvp.model.ICartModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.CartPlusBody;
import com.elranor.jnb.publics.net.body.CreateOrderBody;
import com.elranor.jnb.publics.net.body.PageBody;

import java.util.List;

public class CartImpl implements ICartModel {

    /**
     * Shared by all five requests. It may be null, in which case every result is dropped.
     */
    private ICartListener listener;

    public CartImpl(ICartListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestCart(Object body) {
        // body must be a PageBody, or the cast throws. The list result goes to the generic
        // requestSuccess and requestFailure, not to an operation-specific method.
        ResquestManager.getInstance().iApiServer()
                .requestCart(JnbApp.getInstance().getUserToken(),(PageBody) body)
                .enqueue(new RequestCallback<List<CartInfo>>() {
                    @Override
                    protected void onSuccess(List<CartInfo> data, String msg) {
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
    public void requestReduce(Object body) {
        // body must be a CartPlusBody, the same type requestPlus uses. Only the endpoint and the
        // listener methods differ between the two.
        ResquestManager.getInstance().iApiServer()
                .requestReduce(JnbApp.getInstance().getUserToken(),(CartPlusBody)body)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null){
                            // The server's response is forwarded as an untyped Object, so the
                            // listener decides how to read it.
                            listener.requestReduceSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestReduceFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestReduceFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestPlus(Object body) {
        // Mirrors requestReduce but calls the plus endpoint and reports to requestPlusSuccess or
        // requestPlusFailure.
        ResquestManager.getInstance().iApiServer()
                .requestPlus(JnbApp.getInstance().getUserToken(),(CartPlusBody)body)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null){
                            listener.requestPlusSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestPlusFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestPlusFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestDel(Object id) {
        // id must be non-null, because toString() is called on it before the request is built.
        ResquestManager.getInstance().iApiServer()
                .requestDel(JnbApp.getInstance().getUserToken(),id.toString())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null){
                            listener.requestDelSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestDelFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestDelFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestCreateOrder(Object body) {
        // Sends a CreateOrderBody to the same endpoint that CreateOrderImpl.requestCreate uses,
        // but reports to the cart listener's create-order methods.
        ResquestManager.getInstance().iApiServer()
                .requestCreateOrder(JnbApp.getInstance().getUserToken(),(CreateOrderBody)body)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null){
                            listener.requestCreateOrderSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestCreateOrderFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestCreateOrderFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }

}
