/*
 * Callbacks for two independent requests, menu and list, each reporting success with data or
 * failure with an error code and message.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IFragmentProductView extends IBaseLoadingView {

    void requestMenuSuccess(Object data);
    void requestMenuFailure(String errorCode, String errorMessage);

    void requestListSuccess(Object data);
    void requestListFailure(String errorCode, String errorMessage);
}
