/*
 * Callbacks for the Weichat login request: success carries the response data, failure an error
 * code and message.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface ILoginView extends IBaseLoadingView {

    void requestWeichatLoginSuccess(Object data);
    void requestWeichatLoginFailure(String errorCode, String errorMessage);

}
