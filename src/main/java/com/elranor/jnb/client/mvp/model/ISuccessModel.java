/*
 * Requests for trend and total, and for a success list built from the given parameters.
 */
package com.elranor.jnb.client.mvp.model;

public interface ISuccessModel {
    // 开单记录-累计关注
    public void requestTrend();

    // 开单记录-累计
    public void requestTotal();

    // 开单记录-列表
    public void requestSuccessList(Object params);
}
