/*
 * Profit and withdraw requests, each taking one untyped argument.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IMeProfitModel {
    void requestProfit(Object model);
    void requestWithdraw(Object model);
}
