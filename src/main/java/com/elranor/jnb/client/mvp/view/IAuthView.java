/*
 * Receives user-auth and update results as success payloads or failure code and message pairs,
 * plus a failure-only callback for the QiNiu token request.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IAuthView extends IBaseLoadingView {

    void requestUserAuthSuccess(Object object);

    void requestUserAuthFailure(String code, String msg);

    void requestUpdateSuccess(Object object);

    void requestUpdateFailure(String code, String msg);

    void requestQiNiuTokenFailure(String code, String msg);

}
