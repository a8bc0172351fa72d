/*
 * Screen callbacks for trend and list results that mirror ISuccessListener, built on the base
 * loading view.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface ISuccessView extends IBaseLoadingView {
    // 累计关注 成功、失败
    public void requestTrendSuccess(Object response);

    public void requestTrendFailure(String code, String message);

    // 列表 成功、失败
    public void requestListSuccess(Object response);

    public void requestListFailure(String code, String message);
}
