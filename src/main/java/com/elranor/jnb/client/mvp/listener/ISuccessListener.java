/*
 * Callbacks for trend and list requests. Each result arrives either as a success with the response
 * object or as a failure with a code and a message.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

public interface ISuccessListener extends IBaseListener {
    // 累计关注 成功、失败
    public void requestTrendSuccess(Object response);

    public void requestTrendFailure(String code, String message);

    // 列表 成功、失败
    public void requestListSuccess(Object response);

    public void requestListFailure(String code, String message);
}
