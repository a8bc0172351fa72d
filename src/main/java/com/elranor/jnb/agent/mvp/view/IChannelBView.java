/*
 * What the channel screen shows for subordinate and policy-issue results; the presenter passes the
 * model's responses here unchanged.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public interface IChannelBView extends IBaseLoadMoreView {
    void requestSubordinateSuccess(Object response);

    void requestSubordinateFailure(String code, String message);

    void requestIssuePolicySuccess(Object response);

    void requestIssuePolicySuccessFailure(String code, String message);
}
