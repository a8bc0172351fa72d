/*
 * Requests for trend, total, and a browse list that takes parameters and an int clean flag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IFollowModel {
    // 我的关注-累计关注
    public void requestTrend();

    // 我的关注-累计
    public void requestTotal();

    // 我的关注-列表
    public void requestBrowseList(Object params, int clean);
}
