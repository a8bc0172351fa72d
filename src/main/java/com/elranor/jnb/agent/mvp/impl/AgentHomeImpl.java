/*
 * Fetches the data behind an agent's home screen and passes every result to one listener. Each of
 * the four request methods gets the shared API server from ResquestManager, sends the current user
 * token from JnbApp, and enqueues the call. When the call returns, its callback forwards one of
 * three outcomes to the listener method pair for that request: the decoded data, a server error
 * code with its text, or an exception. An exception is reported as code "1002" with the
 * throwable's message. The requests share no state except the listener, so they need no fixed
 * order and may run together.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IAgentHomeListener;
import com.elranor.jnb.agent.mvp.model.IAgentHomeModel;
import com.elranor.jnb.bean.AgentInfo;
import com.elranor.jnb.bean.MgtTradeInfo;
import com.elranor.jnb.client.bean.BannerInfo;
import com.elranor.jnb.client.bean.HomeMsgInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class AgentHomeImpl implements IAgentHomeModel {

    private static final String TAG = AgentHomeImpl.class.getName();
    /**
     * Set once in the constructor and read by every callback. Each callback checks it for null, so
     * a null listener makes all results be dropped without error.
     */
    private IAgentHomeListener listener;

    public AgentHomeImpl(IAgentHomeListener listener) {
        this.listener=listener;
    }

    @Override
    public void requestHomeBanner(Object params) {
        // Loads the banner list for the current token. A list arrives as requestBannerSuccess, and
        // any failure arrives as requestBannerFailure.
        ResquestManager.getInstance().iApiServer().requestHomeBanner(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<BannerInfo>>() {
                    @Override
                    protected void onSuccess(List<BannerInfo> data, String msg) {
                        if (listener!=null){
                            listener.requestBannerSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorInfo) {
                        if (listener!=null){
                            listener.requestBannerFailure(errorCode,errorInfo);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener!=null){
                            // A network or parsing exception has no server code, so it reuses the
                            // failure path with the fixed code "1002". The text is the throwable's
                            // message, which may be null.
                            listener.requestBannerFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    /**
     * 消息更新
     */
    @Override
    public void requestHomeMsg() {
        // Loads the home message summary. This result uses its own pair of listener methods, so
        // the screen can tell it apart from banner and balance results.
        ResquestManager.getInstance().iApiServer().requestHomeMsg(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<HomeMsgInfo>() {
                    @Override
                    protected void onSuccess(HomeMsgInfo data, String msg) {
                        if (listener!=null){
                            listener.requestHomeMsgSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorInfo) {
                        if (listener!=null){
                            listener.requestHomeMsgFailure(errorCode,errorInfo);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener!=null){
                            listener.requestHomeMsgFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestBalance(Object params) {
        // The balance comes from the agent-info endpoint. Its result goes to the listener's
        // generic requestSuccess and requestFailure, not to methods named after balance.
        ResquestManager.getInstance().iApiServer().requestAgentInfo(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<AgentInfo>() {
                    @Override
                    protected void onSuccess(AgentInfo data, String msg) {
                        if (listener!=null){
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorInfo) {
                        if (listener!=null){
                            listener.requestFailure(errorCode,errorInfo);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener!=null){
                            listener.requestFailure("1002",t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestMgtTrade() {

        // Loads the trade summary for the token. Exceptions end in requestMgtTradeFailure with
        // code "1002", the same as server errors.
        ResquestManager.getInstance().iApiServer().requestMgtTrade(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<MgtTradeInfo>() {
                    @Override
                    protected void onSuccess(MgtTradeInfo data, String msg) {
                        if (listener!=null){
                            listener.requestMgtTradeSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorInfo) {
                        if (listener!=null){
                            listener.requestMgtTradeFailure(errorCode,errorInfo);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener!=null){
                            listener.requestMgtTradeFailure("1002",t.getMessage());
                        }
                    }
                });
    }
}
