/*
 * Adds bank OCR result callbacks on top of the inherited picture-upload callbacks.
 */
package com.elranor.jnb.client.mvp.view;

public interface IBindBankView extends IBaseQiNiuView {

    void requestOcrBankSuccess(Object object);

    void requestOcrBankFailure(String code, String msg);

}
