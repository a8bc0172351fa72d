/*
 * Callbacks for the token, update and user-auth requests. The token request has only a failure
 * method here, while update and user auth each pair a success with a failure.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IAuthListener extends IBaseListener {


    void requestQiNiuTokenFailure(String code,String msg);

    void requestUpdateSuccess(Object obj);

    void requestUpdateFailure(String code,String msg);

    void requestUserAuthSuccess(Object obj);

    void requestUserAuthFailure(String code,String msg);
}
