/*
 * Shared callbacks for a picture upload and for getting the QiNiu token, inherited by several
 * other listeners.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IBaseQiNiuListener extends IBaseListener {


    void requestUnLoadPictureSuccess(Object obj);

    void requestUnLoadPictureFailure(String code,String msg);

    /**
     * The token request reports only failure here; no matching success callback is declared in
     * this interface.
     */
    void requestGetQiNiuTokenFailure(String code,String msg);
}
