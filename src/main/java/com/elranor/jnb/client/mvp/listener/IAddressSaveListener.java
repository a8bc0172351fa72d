/*
 * Callbacks for saving, updating and deleting an address. Each outcome has a success method that
 * gets the result as an Object and a failure method that gets a code and a message.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface IAddressSaveListener extends IBaseListener {

    void requestSaveSuccess(Object obj);

    void requestSaveFailure(String code,String msg);

    void requestUpdateSuccess(Object obj);

    void requestUpdateFailure(String code,String msg);

    void requestDeleteSuccess(Object obj);

    void requestDeleteFailure(String code,String msg);
}
