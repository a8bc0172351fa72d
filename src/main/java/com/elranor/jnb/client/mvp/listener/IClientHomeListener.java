/*
 * Callbacks for the home screen's requests: banner, home message, goods list, sign, today's sign,
 * carousel message, sign reward and popup activity. Each request has a success method that takes
 * the result as an Object and a failure method that takes a code and a message. IClientHomeModel
 * starts these requests, though its balance request has no callback pair here.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IClientHomeListener extends IBaseListener {

    void requestBannerSuccess(Object obj);

    void requestBannerFailure(String code,String msg);

    void requestHomeMsgSuccess(Object obj);

    void requestHomeMsgFailure(String code,String msg);

    /**
     * From here on the parameter is named data rather than obj, but it is still an untyped Object.
     */
    void requestGoodsListSuccess(Object data);

    void requestGoodsListFailure(String code ,String msg);

    void requestSignSuccess(Object data);

    void requestSignFailure(String code ,String msg);

    void requestSignTodaySuccess(Object data);

    void requestSignTodayFailure(String code ,String msg);

    void requestCarouselMsgSuccess(Object data);

    void requestCarouselMsgFailure(String code ,String msg);

    void requestSignRewardSuccess(Object data);

    void requestSignRewardFailure(String code ,String msg);

    void requestPopoupActivitySuccess(Object data);

    void requestPopoupActivityFailure(String code ,String msg);
}
