/*
 * Superior and subordinate requests; requestSubordinate also appears in IChannelManagerModel.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IPolicyModel {
    void requestSuperior(Object model);
    void requestSubordinate(Object model);
}
