/*
 * Reports a registration result object on success, or an error code and message on failure.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IRegisterListener extends IBaseListener {

    void requestRegisterSuccess(Object object);

    void requestRegisterFailure(String code, String msg);
}
