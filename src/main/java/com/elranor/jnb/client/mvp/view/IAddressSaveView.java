/*
 * Callbacks through which a view receives the outcome of address save, update and delete requests:
 * an untyped payload on success, or a code and message on failure.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IAddressSaveView extends IBaseLoadingView {

    void requestSaveSuccess(Object object);

    void requestSaveFailure(String code, String msg);

    void requestUpdateSuccess(Object object);

    void requestUpdateFailure(String code, String msg);

    void requestDeleteSuccess(Object object);

    void requestDeleteFailure(String code, String msg);

}
