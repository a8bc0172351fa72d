/*
 * Extends the load-more listener with two extra success and failure pairs, so paged list results
 * and one-off requests can share one implementer.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseLoadMoreListener;

public interface IChannelManagerListener extends IBaseLoadMoreListener {

    void requestSubordinateSuccess(Object data);

    void requestSubordinateFailure(String errCode, String msg);

    void requestIssuePolicySuccess(Object data);

    void requestIssuePolicySuccessFailure(String errCode, String msg);
}
