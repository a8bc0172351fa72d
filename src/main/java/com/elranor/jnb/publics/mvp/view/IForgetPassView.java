/*
 * Callbacks for the find-password request: success with the response data, failure with an error
 * code and message.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IForgetPassView extends IBaseLoadingView {

    void requestFindPassSuccess(Object data);
    void requestFindPassFailure(String errorCode, String errorMessage);

}
