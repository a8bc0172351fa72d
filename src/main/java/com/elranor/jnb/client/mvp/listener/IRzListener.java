/*
 * Callbacks for the Rz total and the list request, each with a success method taking an Object and
 * a failure method taking a code and a message.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IRzListener extends IBaseListener {


    void requestRzTotalSuccess(Object obj);

    void requestRzTotalFailure(String code,String msg);

    void requestListSuccess(Object obj);

    void requestListFailure(String code,String msg);

}
