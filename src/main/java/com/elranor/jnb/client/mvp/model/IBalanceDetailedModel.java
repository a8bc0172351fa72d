/*
 * Requests balance and integral details by page number, plus a withdrawal that takes only a tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IBalanceDetailedModel {


    void requestBalanceDetail(Object tag,int page);

    void requestIntegralDetail(Object tag,int page);

    void requestWithdraw(Object tag);
}
