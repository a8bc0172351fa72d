/*
 * Three separate result pairs for PopoupSubmit, DkFq and DkXjList, each failure passing a code and
 * a message.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IDkView extends IBaseLoadingView {
    void requestPopoupSubmitSuccess(Object data);
    void requestPopoupSubmitFailure(String code,String msg);
    void requestDkFqSuccess(Object data);
    void requestDkFqFailure(String code,String msg);
    void requestDkXjListSuccess(Object data);
    void requestDkXjListFailure(String code, String msg);
}
