/*
 * Receives analysis and trend request results, each as an untyped success payload or a failure
 * with a code and message.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IClientManagerView extends IBaseLoadingView {

    void requestAnalysisSuccess(Object object);

    void requestAnalysisFailure(String code, String msg);

    void requestTrendSuccess(Object object);

    void requestTrendFailure(String code, String msg);

}
