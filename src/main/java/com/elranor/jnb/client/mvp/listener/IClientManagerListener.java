/*
 * Callbacks for the trend and analysis requests, each split into a success method taking an Object
 * and a failure method taking a code and a message.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IClientManagerListener extends IBaseListener {

    void requestTrendSuccess(Object obj);

    void requestTrendFailure(String code,String msg);

    void requestAnalysisSuccess(Object obj);

    void requestAnalysisFailure(String code,String msg);
}
