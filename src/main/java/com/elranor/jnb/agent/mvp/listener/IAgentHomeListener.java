/*
 * Callback contract for three independent requests on the agent home screen, each with its own
 * success and failure pair beside the inherited base methods. Payloads are plain Objects, so
 * implementations cast them to whatever the matching request returns.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

/**
 * 类功能说明:管家首页
 */
public interface IAgentHomeListener extends IBaseListener {
    /**
     * 首页banner
     *
     * @param data
     */
    void requestBannerSuccess(Object data);

    void requestBannerFailure(String errCode, String msg);

    /**
     * 首页消息
     *
     * @param data
     */
    void requestHomeMsgSuccess(Object data);

    void requestHomeMsgFailure(String errCode, String msg);

    /**
     * 管理交易
     *
     * @param data
     */
    void requestMgtTradeSuccess(Object data);

    void requestMgtTradeFailure(String errCode, String msg);
}
