/*
 * Home screen callbacks for three separate loads (banner, home messages and trade data), each with
 * a success method and a (code, msg) failure method.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IAgentHomeView extends IBaseLoadingView{
    void requestBannerSuccess(Object data);
    void requestBannerFailure(String code,String msg);
    void requestHomeMsgSuccess(Object data);
    void requestHomeMsgFailure(String code,String msg);
    void requestMgtTradeSuccess(Object data);
    void requestMgtTradeFailure(String code,String msg);
}
