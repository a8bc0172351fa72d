/*
 * Receives product list results and menu results separately. Each arrives through its own success
 * callback or through a failure callback with a code and message.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IFragmentProductListener extends IBaseListener {

    void requestListSuccess(Object object);

    void requestListFailure(String code, String msg);

    void requestMenuSuccess(Object object);

    void requestMenuFailure(String code, String msg);
}
