/*
 * Adds callbacks for WeChat login results on top of the base listener's own success and failure
 * methods.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface ILoginListener extends IBaseListener {

    void requestWeichatLoginSuccess(Object object);

    void requestWeichatLoginFailure(String code, String msg);

}
