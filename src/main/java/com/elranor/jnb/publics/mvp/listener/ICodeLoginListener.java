/*
 * Reports a code-login outcome, either as a result object or as an error code and message.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface ICodeLoginListener extends IBaseListener {

    void requestCodeLoginSuccess(Object object);

    /**
     * Called with the server's error code and message when the login fails.
     */
    void requestCodeLoginFailure(String code, String msg);
}
