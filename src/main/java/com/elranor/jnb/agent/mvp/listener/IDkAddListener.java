/*
 * Callback contract for a form that loads several lookup lists before use: seven success and
 * failure pairs, plus the inherited base pair. Each success carries an untyped Object that the
 * implementer casts, and each failure carries an error code and message. The first three pairs
 * have the same signatures as those in ITransferListener, so one class implementing both
 * interfaces satisfies them with a single set of methods.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

/**
 * 类功能说明:代扣
 */
public interface IDkAddListener extends IBaseListener {
    /**
     * 厂家
     *
     * @param data
     */
    void requestCompanySuccess(Object data);

    void requestCompanyFailure(String errCode, String msg);

    /**
     * 型号
     *
     * @param data
     */
    void requestTypesSuccess(Object data);

    void requestTypesFailure(String errCode, String msg);

    /**
     * 机器码
     *
     * @param data
     */
    void requestModelsSuccess(Object data);

    void requestModelsFailure(String errCode, String msg);

    /**
     * 期数列表
     *
     * @param data
     */
    void requestDkFqDateSuccess(Object data);

    void requestDkFqDateFailure(String errCode, String msg);

    /**
     * 价格
     *
     * @param data
     */
    void requestDkPriceSuccess(Object data);

    void requestDkPriceFailure(String errCode, String msg);

    /**
     * 人员
     *
     * @param data
     */
    void requestDkUserListSuccess(Object data);

    void requestDkUserListFailure(String errCode, String msg);

    /**
     * SN列表
     *
     * @param data
     */
    void requestDkSnListSuccess(Object data);

    void requestDkSnListFailure(String errCode, String msg);
}
