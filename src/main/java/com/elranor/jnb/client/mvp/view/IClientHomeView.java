/*
 * Receives the results of eight separate requests: banner, home message, goods list,
 * PopoupActivity, carousel message, sign, sign reward and today's sign. Each request has one
 * success callback with an untyped payload and one failure callback with a code and message, so
 * each outcome is reported on its own. Since every payload is Object, the implementer must cast it
 * to whatever type the presenter passes.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IClientHomeView extends IBaseLoadingView {

    void requestBannerSuccess(Object object);

    void requestBannerFailure(String code, String msg);

    void requestHomeMsgSuccess(Object object);

    void requestHomeMsgFailure(String code, String msg);

    void requestGoodsListSuccess(Object object);

    void requestGoodsListFailure(String code, String msg);

    void requestPopoupActivitySuccess(Object object);

    void requestPopoupActivityFailure(String code, String msg);

    void requestCarouselMsgFailure(String code, String msg);

    void requestCarouselMsgSuccess(Object object);

    void requestSignFailure(String code, String msg);

    void requestSignSuccess(Object object);

    void requestSignRewardSuccess(Object object);

    void requestSignRewardFailure(String code, String msg);

    void requestSignTodayFailure(String code, String msg);

    void requestSignTodaySuccess(Object object);

}
