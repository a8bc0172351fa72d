/*
 * Receives the results of three separate channel requests, each through its own success and
 * failure pair. Payloads arrive as plain Objects and failures as an error code plus message,
 * alongside the inherited base methods.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IChannelListener extends IBaseListener {

    /**
     * 邀请注册数
     *
     * @param data
     */
    void requestMgtInvNumSuccess(Object data);

    void requestMgtInvNumFailure(String errCode, String msg);

    /**
     * 扫机
     *
     * @param data
     */
    void requestSjTotalSuccess(Object data);

    void requestSjTotalFailure(String errCode, String msg);

    /**
     * 渠道排行榜
     *
     * @param data
     */
    void requestRankingSuccess(Object data);

    void requestRankingFailure(String errCode, String msg);

}
