/*
 * Declares three requests that take no argument: trade, trend and analysis.
 */
package com.elranor.jnb.client.mvp.model;

public interface IClientManagerModel {

    void requestMgtTrade();


    void requestTrend();


    void requestAnalysis();
}
