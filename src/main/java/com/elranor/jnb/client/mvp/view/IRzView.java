/*
 * Receives results of the RzTotal and list requests, each as a success payload or a failure code
 * and message.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IRzView extends IBaseLoadingView {

    void requestRzTotalSuccess(Object object);

    void requestRzTotalFailure(String code, String msg);

    void requestListSuccess(Object object);

    void requestListFailure(String code, String msg);

}
