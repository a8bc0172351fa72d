/*
 * Subordinate, policy-issue and paged merchant requests, served by ChannelManagerPresenter.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IChannelManagerModel {
    void requestSubordinate(Object model);
    void requestIssuePolicy(Object model);
    void requestMerchant(Object model, int page);
}
