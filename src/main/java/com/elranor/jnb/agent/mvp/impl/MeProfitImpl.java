/*
 * Fetches the user's profit summary and submits withdrawal requests, forwarding each result to one
 * listener. The profit call sends only the user token and ignores its body argument, while the
 * withdrawal call needs a WithdrawBody. Each request has its own pair of listener callbacks, and
 * exceptions become failures with code "1002".
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IMeProfitListener;
import com.elranor.jnb.agent.mvp.model.IMeProfitModel;
import com.elranor.jnb.bean.ProfitInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.WithdrawBody;

public class MeProfitImpl implements IMeProfitModel {

  private static final String TAG = MeProfitImpl.class.getName() ;

  private IMeProfitListener listener ;

    public MeProfitImpl(IMeProfitListener listener) {this.listener = listener ;}



    @Override
    public void requestProfit(Object body) {
        // The body is unused, and the parsed ProfitInfo goes directly to requestSuccess.
        ResquestManager.getInstance().iApiServer().requestMeProfit(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<ProfitInfo>() {
            @Override
            protected void onSuccess(ProfitInfo data, String desc) {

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

    @Override
    public void requestWithdraw(Object body) {
        // A body that is not a WithdrawBody throws ClassCastException here, before anything is
        // enqueued. The untyped response is passed on as it arrives.
        ResquestManager.getInstance().iApiServer().requestWithdraw(JnbApp.getInstance().getUserToken(),(WithdrawBody) body).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String desc) {

                if (listener != null){

                    listener.requestWithdrawSuccess(data);
                }

            }

            @Override
            protected void onFailure(String code, String desc) {

                if (listener != null){
                    listener.requestWithdrawFailure(code,desc);
                }

            }

            // t.getMessage() may return null, so requestWithdrawFailure can receive a null
            // description.
            @Override
            protected void onException(Throwable t) {

                if (listener != null){
                    listener.requestWithdrawFailure("1002",t.getMessage());
                }

            }
        });
    }



}
