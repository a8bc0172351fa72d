/*
 * Adds one success and failure pair for the withdraw request to the base listener's generic
 * callbacks.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

/**
 * 类功能说明:我的管家收益
 */
public interface IMeProfitListener extends IBaseListener {

    /**
     * 可提现确定
     *
     * @param data
     */
    void requestWithdrawSuccess(Object data);

    void requestWithdrawFailure(String errCode, String msg);
}
