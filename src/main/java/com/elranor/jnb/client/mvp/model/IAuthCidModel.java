/*
 * Adds requestGetIdCardCert to the token and upload requests of IBaseQiNiuModel.
 */
package com.elranor.jnb.client.mvp.model;

public interface IAuthCidModel extends IBaseQiNiuModel {

    void requestGetIdCardCert(Object tag);
}
