/*
 * Adds subordinate callbacks to the loading view; PolicyPresenter forwards its subordinate results
 * here.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IPolicyView extends IBaseLoadingView {
    void requestSubordinateSuccess(Object data);
    void requestSubordinateFailure(String code, String msg);
}
