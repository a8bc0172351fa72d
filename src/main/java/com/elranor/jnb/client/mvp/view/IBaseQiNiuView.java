/*
 * Shared picture-upload callbacks, success and failure, plus a failure-only callback for the QiNiu
 * token request; IAuthCidView and IBindBankView extend it.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IBaseQiNiuView extends IBaseLoadingView {

    void requestUnLoadPictureSuccess(Object object);

    void requestUnLoadPictureFailure(String code, String msg);

    void requestGetQiNiuTokenFailure(String code, String msg);

}
