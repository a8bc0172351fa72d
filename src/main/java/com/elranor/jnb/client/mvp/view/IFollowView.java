/*
 * Screen callbacks for follow data that mirror IFollowListener. Trend and browse-list results
 * arrive as success objects or as failure code and message pairs.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public interface IFollowView extends IBaseLoadMoreView {
    // 累计关注 成功、失败
    public void requestTrendSuccess(Object response);

    public void requestTrendFailure(String code, String message);

    // 关注列表 成功、失败
    public void requestBrowseListSuccess(Object response);

    public void requestBrowseListFailure(String code, String message);
}
