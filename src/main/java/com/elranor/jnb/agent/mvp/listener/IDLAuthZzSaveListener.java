/*
 * Adds one success and failure pair for submitting user ID information beside the base listener's
 * generic pair.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

/**
 * 类功能说明:授权资质
 */
public interface IDLAuthZzSaveListener extends IBaseListener {
    /**
     * 资质提交
     *
     * @param data
     */
    void requestUserCidInfoSuccess(Object data);

    void requestUserCidInfoFailure(String errCode, String msg);
}
