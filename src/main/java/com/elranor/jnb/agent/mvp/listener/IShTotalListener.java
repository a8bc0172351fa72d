/*
 * Adds one success and failure pair for the ShTotal request to the base listener methods.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IShTotalListener extends IBaseListener {

    void requestShTotalSuccess(Object data);

    void requestShTotalFailure(String errCode, String msg);
}
