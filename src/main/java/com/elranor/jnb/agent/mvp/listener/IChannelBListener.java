/*
 * Callbacks ChannelBImpl uses for subordinate and policy-issue results, on top of the inherited
 * refresh and load-more callbacks.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseLoadMoreListener;

public interface IChannelBListener extends IBaseLoadMoreListener {
    void requestSubordinateSuccess(Object response);

    void requestSubordinateFailure(String code, String message);

    void requestIssuePolicySuccess(Object response);

    void requestIssuePolicySuccessFailure(String code, String message);
}
