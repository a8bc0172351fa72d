/*
 * Adds bank OCR and bank binding to IBaseQiNiuModel; the binding request also takes an int user
 * id.
 */
package com.elranor.jnb.client.mvp.model;

public interface IBindBankModel extends IBaseQiNiuModel {

    void requestOcrBank(Object tag);

    void requestBindBank(Object tag, int userid);
}
