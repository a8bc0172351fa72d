/*
 * Adds callbacks for an authorization check and a failure-only hook for the QiNiu token request on
 * top of the base listener methods.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IDLAuthZzListtener extends IBaseListener {
    /**
     * 七牛token
     */
    void requestQiNiuTokenFailure(String errCode, String msg);

    /**
     * 快速授权校验
     *
     * @param data
     */
    void requestAuthSuccess(Object data);

    void requestAuthFailure(String errCode, String msg);
}
