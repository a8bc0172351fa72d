/*
 * Loads paged balance and integral detail lists and submits withdrawals for the current user,
 * reporting to one IBalanceDetailedListener. Both list requests take a PageBody plus an int type:
 * type 1 sends results to the first-load callbacks, and any other value sends them to the
 * load-more callbacks. A screen can therefore refresh and append through separate listener methods
 * using the same request. requestWithdraw posts a WithdrawBody and has its own success and failure
 * pair. Nothing is stored between calls.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.BalanceDetailsInfo;
import com.elranor.jnb.client.mvp.listener.IBalanceDetailedListener;
import com.elranor.jnb.client.mvp.model.IBalanceDetailedModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.net.body.WithdrawBody;

import java.util.List;

/**
 * description:余额明细
 */
public class BalanceDetailedImpl implements IBalanceDetailedModel {

    /**
     * May be null; every callback checks it, and results are discarded when it is absent.
     */
    private IBalanceDetailedListener listener;

    public BalanceDetailedImpl(IBalanceDetailedListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestBalanceDetail(Object model,int type) {
        ResquestManager.getInstance().
                iApiServer().
                requestBalanceDetail(JnbApp.getInstance().getUserToken(),
                        (PageBody) model).
                enqueue(new RequestCallback<List<BalanceDetailsInfo>>() {

                    @Override
                    protected void onSuccess(List<BalanceDetailsInfo> data, String msg) {

                        if (listener != null) {
                            // Only exactly 1 counts as a first load; every other value, negatives
                            // included, is treated as load-more.
                            if(type == 1){
                                listener.requestSuccess(data);
                            }else{
                                listener.requestBalanceMoreSuccess(data);
                            }

                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {

                        if (listener != null) {
                            if(type == 1){
                                listener.requestFailure(code, msg);
                            }else{
                                listener.requestBalanceMoreFailure(code, msg);
                            }

                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                        // Exceptions follow the same type routing as server failures, with the
                        // fixed code "1002" and the throwable's message.
                        if (listener != null) {
                            if(type == 1){
                                listener.requestFailure("1002", throwable.getMessage());
                            }else{
                                listener.requestBalanceMoreFailure("1002", throwable.getMessage());
                            }

                        }
                    }
                });
    }

    @Override
    public void requestIntegralDetail(Object model,int type) {
        ResquestManager.getInstance().
                iApiServer().
                requestIntegralDetail(JnbApp.getInstance().getUserToken(),
                        (PageBody) model).
                enqueue(new RequestCallback<List<BalanceDetailsInfo>>() {

                    @Override
                    protected void onSuccess(List<BalanceDetailsInfo> data, String msg) {

                        if (listener != null) {
                            if(type == 1){
                                listener.requestIntegralSuccess(data);
                            }else{
                                listener.requestIntegraMoreSuccess(data);
                            }

                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {

                        if (listener != null) {
                            if(type == 1){
                                listener.requestIntegraFailure(code, msg);
                            }else{
                                listener.requestIntegraMoreFailure(code, msg);
                            }
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                        if (listener != null) {
                            // Type 1 goes to requestIntegraFailure and any other value to
                            // requestIntegraMoreFailure, matching the failure branch above.
                            if(type == 1){
                                listener.requestIntegraFailure("1002", throwable.getMessage());
                            }else{
                                listener.requestIntegraMoreFailure("1002", throwable.getMessage());
                            }
                        }
                    }
                });

    }


    @Override
    public void requestWithdraw(Object model) {

        ResquestManager.getInstance().
                iApiServer().
                requestWithdraw(JnbApp.getInstance().getUserToken(),
                        (WithdrawBody) model).
                enqueue(new RequestCallback<Object>() {

                    @Override
                    protected void onSuccess(Object data, String msg) {

                        if (listener != null) {
                            listener.requestWithdrawSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {

                        if (listener != null) {
                            listener.requestWithdrawFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {

                        if (listener != null) {
                            // Exceptions are reported as withdraw failures with code "1002" and
                            // the throwable's message.
                            listener.requestWithdrawFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }
}
