/*
 * One argument-free request, implemented by AgentMarchantPresenter and forwarded to
 * AgentMarchantImpl.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IAgentMerchantModel {
    void requestShTotal();
}
