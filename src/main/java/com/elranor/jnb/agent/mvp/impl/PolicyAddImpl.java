/*
 * Performs four policy operations (detail lookup, add, edit and delete) against the API and
 * reports each one to its own pair of listener callbacks. Lookup and delete identify the policy by
 * body.toString(), so the caller may pass any object whose string form is the identifier, while
 * add and edit need a PolicyBody. Add, edit and delete return untyped responses that are passed on
 * as they arrive, and lookup returns a parsed PolicyDetailedInfo. All four report exceptions as
 * failures with code "1002" and the throwable's message.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IPolicyAddListener;
import com.elranor.jnb.agent.mvp.model.IPolicyAddModel;
import com.elranor.jnb.bean.PolicyDetailedInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PolicyBody;

public class PolicyAddImpl implements IPolicyAddModel {

  /**
   * May be null. Every callback checks it before use, so outcomes are dropped when no listener is
   * set.
   */
  private IPolicyAddListener listener ;

  public PolicyAddImpl(IPolicyAddListener listener) {this.listener = listener ;}

  //获取政策详情
    @Override
    public void requestDetiled(Object body) {
        // A null body makes toString() throw NullPointerException, so a non-null identifier is
        // required. For example, passing Integer 15 sends the text "15".
        ResquestManager.getInstance().iApiServer().requestPolicyDetail(JnbApp.getInstance().getUserToken(),body.toString()).enqueue(new RequestCallback<PolicyDetailedInfo>() {
            @Override
            protected void onSuccess(PolicyDetailedInfo data, String desc) {

                if (listener != null){
                    listener.requestSuccess(data);
                }

            }

            @Override
            protected void onFailure(String code, String desc) {

                if (listener != null){
                    listener.requestFailure(code,desc);
                }

            }

            @Override
            protected void onException(Throwable t) {

                if (listener != null){
                    listener.requestFailure("1002",t.getMessage());
                }

            }
        });
    }

    //新增政策
    @Override
    public void requestAdd(Object body) {
        // Add and edit both take a PolicyBody but call different endpoints and report to different
        // callbacks, so the listener can tell which one finished.
        ResquestManager.getInstance().iApiServer().requestPolicyAdd(JnbApp.getInstance().getUserToken(),(PolicyBody) body).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String desc) {

                if (listener != null){

                    listener.requestAddSuccess(data);
                }

            }

            @Override
            protected void onFailure(String code, String desc) {

                if (listener != null){
                    listener.requestAddFailure(code,desc);
                }

            }

            @Override
            protected void onException(Throwable t) {

                if (listener != null){
                    listener.requestAddFailure("1002",t.getMessage());
                }

            }
        });
    }

    //修改政策
    @Override
    public void requestEdit(Object body) {

        // Uses the same cast as add, so a body of any other type throws ClassCastException before
        // the request is sent.
        ResquestManager.getInstance().iApiServer().requestPolicyEdit(JnbApp.getInstance().getUserToken(),(PolicyBody) body).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String desc) {

                if (listener != null){

                    listener.requestEditSuccess(data);
                }

            }

            @Override
            protected void onFailure(String code, String desc) {

                if (listener != null){
                    listener.requestEditFailure(code,desc);
                }

            }

            @Override
            protected void onException(Throwable t) {

                if (listener != null){
                    listener.requestEditFailure("1002",t.getMessage());
                }

            }
        });

    }

    //删除政策
    @Override
    public void requestDelete(Object body) {

        // Like the detail lookup, the identifier is taken from toString(), so a null body throws
        // before any request is made.
        ResquestManager.getInstance().iApiServer().requestPolicyDelete(JnbApp.getInstance().getUserToken(),body.toString()).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String desc) {

                if (listener != null){

                    listener.requestDeleteSuccess(data);
                }

            }

            @Override
            protected void onFailure(String code, String desc) {

                if (listener != null){
                    listener.requestDeleteFailure(code,desc);
                }

            }

            // Exceptions share the delete failure callback with server errors and are reported
            // with the fixed code "1002".
            @Override
            protected void onException(Throwable t) {

                if (listener != null){
                    listener.requestDeleteFailure("1002",t.getMessage());
                }

            }
        });
    }
}
