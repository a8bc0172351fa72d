/*
 * Callbacks for follow data: one success and failure pair for the trend result and one for the
 * browse list, on top of the load-more callbacks. Each failure carries a code and a message.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseLoadMoreListener;

public interface IFollowListener extends IBaseLoadMoreListener {
    // 累计关注 成功、失败
    public void requestTrendSuccess(Object response);

    public void requestTrendFailure(String code, String message);

    // 关注列表 成功、失败
    public void requestBrowseListSuccess(Object response);

    public void requestBrowseListFailure(String code, String message);
}
