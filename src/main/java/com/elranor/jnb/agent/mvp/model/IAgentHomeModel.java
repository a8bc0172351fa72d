/*
 * Home-screen requests; AgentHomePresenter forwards each one to AgentHomeImpl unchanged.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IAgentHomeModel {

    void requestHomeBanner(Object mode);
    void requestHomeMsg();
    void requestBalance(Object mode);

    void requestMgtTrade();
}
