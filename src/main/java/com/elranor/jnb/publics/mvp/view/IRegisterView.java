/*
 * Callbacks for the register request: success with the response data, failure with an error code
 * and message.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IRegisterView  extends IBaseLoadingView {

    void requestRegisterSuccess(Object data);
    void requestRegisterFailure(String errorCode, String errorMessage);

}
