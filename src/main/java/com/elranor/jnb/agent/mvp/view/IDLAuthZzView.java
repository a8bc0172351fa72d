/*
 * For the QiNiu token step only failure is declared, while the auth request reports both outcomes.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IDLAuthZzView extends IBaseLoadingView {
    void requestQiNiuTokenFailure(String code, String msg);
    void requestAuthSuccess(Object data);
    void requestAuthFailure(String code, String msg);
}
