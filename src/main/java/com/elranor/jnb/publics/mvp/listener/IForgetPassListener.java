/*
 * Reports a password-recovery result object on success, or an error code and message on failure.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IForgetPassListener extends IBaseListener {

    void requestFindPassSuccess(Object object);

    void requestFindPassFailure(String code, String msg);
}
