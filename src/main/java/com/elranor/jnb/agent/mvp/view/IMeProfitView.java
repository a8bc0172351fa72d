/*
 * Loading view for a withdraw request: success data, or a failure code and message.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IMeProfitView extends IBaseLoadingView {
    void requestWithdrawSuccess(Object data);
    void requestWithdrawFailure(String code, String msg);
}
