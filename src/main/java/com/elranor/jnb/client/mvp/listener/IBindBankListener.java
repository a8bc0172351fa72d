/*
 * Adds a success and a failure callback for bank OCR to the upload and token callbacks of
 * IBaseQiNiuListener.
 */
package com.elranor.jnb.client.mvp.listener;

public interface IBindBankListener extends IBaseQiNiuListener {

    void requestOcrBankSuccess(Object obj);

    void requestOcrBankFailure(String code,String msg);
}
