/*
 * Add, edit and delete each report through their own success and failure callbacks, so one screen
 * can tell which operation finished.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IPolicyAddView extends IBaseLoadingView {
    void requestAddSuccess(Object data);
    void requestAddFailure(String code, String msg);
    void requestEditSuccess(Object data);
    void requestEditFailure(String code, String msg);
    void requestDeleteSuccess(Object data);
    void requestDeleteFailure(String code, String msg);
}
