/*
 * TransferPresenter relays the company, types and models callbacks one to one; the requestSuccess
 * and requestFailure it also calls come through the extended loading view.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface ITransferView extends IBaseLoadingView {
    void requestCompanySuccess(Object data);
    void requestCompanyFailure(String code,String msg);
    void requestTypesSuccess(Object data);
    void requestTypesFailure(String code,String msg);
    void requestModelsSuccess(Object data);
    void requestModelsFailure(String code,String msg);
}
