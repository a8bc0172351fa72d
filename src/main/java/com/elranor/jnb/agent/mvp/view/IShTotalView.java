/*
 * Loading view that receives one ShTotal result: data on success, or a code and message.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IShTotalView extends IBaseLoadingView {
    void requestShTotalSuccess(Object data);
    void requestShTotalFailure(String code, String msg);
}
