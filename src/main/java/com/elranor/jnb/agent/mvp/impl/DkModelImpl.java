/*
 * Sends four requests that carry the user's token through the shared API service and turns each
 * asynchronous outcome into a call on the listener given at construction. Each method reads the
 * token from the application instance, casts its untyped body to the type that endpoint expects,
 * and enqueues the call. Success, server failure and thrown errors each go to a success or failure
 * method on the listener that belongs to that request. Exceptions are reported as failures with
 * the fixed code "1002" and the throwable's message, so callers handle a single failure path per
 * request.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IDkListener;
import com.elranor.jnb.agent.mvp.model.IDkModel;
import com.elranor.jnb.bean.DkListInfo;
import com.elranor.jnb.bean.DkXqFqInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.DkPopoupSubmitBody;
import com.elranor.jnb.publics.net.body.IdBody;
import com.elranor.jnb.publics.net.body.PageBody;

import java.util.List;

/**
 * The only state is the listener, so one instance can issue several requests at once. When the
 * listener is null, every outcome is dropped silently.
 */
public class DkModelImpl implements IDkModel {
   private IDkListener listener ;

   public DkModelImpl(IDkListener listener) {this.listener = listener ;}
/**
 * 待开通商家列表
 */
    @Override
    public void requestDkSjList(Object body) {
        // The body argument is ignored here and only the token is sent, so the value passed has no
        // effect.
        ResquestManager.getInstance().iApiServer().requestDkSjList(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<List<DkListInfo>>() {
            @Override
            protected void onSuccess(List<DkListInfo> data, String desc) {


                if (listener != null){
                    listener.requestSuccess(data);
                }
            }

            // The server's code and description are forwarded unchanged.
            @Override
            protected void onFailure(String code, String desc) {

                if (listener != null){
                    listener.requestFailure(code,desc);
                }
            }

            // t.getMessage() may return null, so the listener can receive a null description.
            @Override
            protected void onException(Throwable t) {

                if (listener != null){
                    listener.requestFailure("1002",t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestDkXjList(Object body) {
        // Unlike the previous list, this call needs a PageBody, and any other body type throws
        // ClassCastException before the request is enqueued.
        ResquestManager.getInstance().iApiServer().requestDkXjList(JnbApp.getInstance().getUserToken(), (PageBody) body).enqueue(new RequestCallback<List<DkListInfo>>() {
            // Results go to the requestDkXjList callbacks rather than the generic requestSuccess
            // and requestFailure, so the listener can tell the two lists apart.
            @Override
            protected void onSuccess(List<DkListInfo> data, String desc) {


                if (listener != null){
                    listener.requestDkXjListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String desc) {

                if (listener != null){
                    listener.requestDkXjListFailure(code,desc);
                }
            }

            @Override
            protected void onException(Throwable t) {

                if (listener != null){
                    listener.requestDkXjListFailure("1002",t.getMessage());
                }
            }
        });
    }
   //开通商户
    @Override
    public void requestDkFq(Object body) {

        // The body must be an IdBody, and the response is parsed as a single DkXqFqInfo rather
        // than a list.
        ResquestManager.getInstance().iApiServer().requestDkFq(JnbApp.getInstance().getUserToken(), (IdBody) body).enqueue(new RequestCallback<DkXqFqInfo>() {
            @Override
            protected void onSuccess(DkXqFqInfo data, String desc) {


                if (listener != null){
                    listener.requestDkFqSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String desc) {

                if (listener != null){
                    listener.requestDkFqFailure(code,desc);
                }
            }

            @Override
            protected void onException(Throwable t) {

                if (listener != null){
                    listener.requestDkFqFailure("1002",t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestPopoupSubmit(Object body) {
        // The body must be a DkPopoupSubmitBody, and the untyped response is handed to the
        // listener as it arrives.
        ResquestManager.getInstance().iApiServer().requestPopoupSubmit(JnbApp.getInstance().getUserToken(), ((DkPopoupSubmitBody) body)).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String desc) {

                if (listener != null){

                    listener.requestPopoupSubmitSuccess(data);
                }

            }

            @Override
            protected void onFailure(String code, String desc) {
                if (listener != null){
                    listener.requestPopoupSubmitFailure(code,desc);
                }

            }

            @Override
            protected void onException(Throwable t) {

                if (listener != null){

                    listener.requestPopoupSubmitFailure("1002",t.getMessage());
                }

            }
        });
    }

}
