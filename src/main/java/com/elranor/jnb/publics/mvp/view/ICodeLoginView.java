/*
 * Callbacks for the code-login request: success with the response data, failure with an error code
 * and message.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface ICodeLoginView extends IBaseLoadingView {

    void requestCodeLoginSuccess(Object data);
    void requestCodeLoginFailure(String errorCode, String errorMessage);

}
