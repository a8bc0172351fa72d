/*
 * Callback contract for two invitation requests, a check and a register. Each reports either an
 * Object payload or an error code with message, beside the inherited base pair.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

/**
 * 类功能说明:渠道邀请
 */
public interface IChannelInvitationListener extends IBaseListener {

    /**
     * 检查是否注册
     *
     * @param data
     */
    void requestCheckInviteSuccess(Object data);

    void requestCheckInviteFailure(String errCode, String msg);

    /**
     * 邀请注册
     *
     * @param data
     */
    void requestInvRegisterSuccess(Object data);

    void requestInvRegisterFailure(String errCode, String msg);
}
