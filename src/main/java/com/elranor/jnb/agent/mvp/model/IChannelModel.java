/*
 * Four argument-free requests; ChannelPresenter forwards each to ChannelImpl without any loading
 * message.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IChannelModel {
    void requestMgtTrade();
    void requestMgtInvNum();
    void requestRanking();
    void requestSjTotal();
}
