/*
 * Callback set for seven separate lookups (company, types, models, DkUserList, DkPrice, DkFqDate
 * and DkSnList), each with a success and a failure method.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

/**
 * The first three pairs have the same signatures as ITransferView.
 */
public interface IDkAddView extends IBaseLoadingView {
    void requestCompanySuccess(Object data);
    void requestCompanyFailure(String code,String msg);
    void requestTypesSuccess(Object data);
    void requestTypesFailure(String code,String msg);
    void requestModelsSuccess(Object data);
    void requestModelsFailure(String code,String msg);
    void requestDkUserListSuccess(Object data);
    void requestDkUserListFailure(String code,String msg);
    void requestDkPriceSuccess(Object data);
    void requestDkPriceFailure(String code,String msg);
    void requestDkFqDateSuccess(Object data);
    void requestDkFqDateFailure(String code,String msg);
    void requestDkSnListSuccess(Object data);
    void requestDkSnListFailure(String code,String msg);
}
