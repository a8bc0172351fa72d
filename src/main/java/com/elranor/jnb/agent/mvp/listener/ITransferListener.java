/*
 * Three lookup callback pairs used by TransferImpl.requestCompany, chosen by its type argument 0,
 * 1 or 2. Submit results arrive through the inherited base pair instead.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface ITransferListener extends IBaseListener {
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
}
