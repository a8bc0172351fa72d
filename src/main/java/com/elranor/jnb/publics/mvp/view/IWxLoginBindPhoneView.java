/*
 * Same callback pair as ILoginView for the Weichat login request, declared as its own type so this
 * screen implements its own view.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IWxLoginBindPhoneView extends IBaseLoadingView {

    void requestWeichatLoginSuccess(Object data);
    void requestWeichatLoginFailure(String errorCode, String errorMessage);

}
