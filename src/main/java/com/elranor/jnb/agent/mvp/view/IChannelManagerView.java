/*
 * Adds subordinate and IssuePolicy result pairs to a paging view, next to its first-load and
 * load-more callbacks.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public interface IChannelManagerView extends IBaseLoadMoreView{
    void requestSubordinateSuccess(Object data);
    void requestSubordinateFailure(String code, String msg);
    void requestIssuePolicySuccess(Object data);
    void requestIssuePolicySuccessFailure(String code, String msg);
}
