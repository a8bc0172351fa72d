/*
 * Adds ID-card certificate result callbacks to the ones inherited from IBaseQiNiuView.
 */
package com.elranor.jnb.client.mvp.view;

public interface IAuthCidView extends IBaseQiNiuView {

    void requestGetIdCardCertSuccess(Object object);

    void requestGetIdCardCertFailure(String code, String msg);

}
