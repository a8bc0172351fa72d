/*
 * Channel model request operations; their results arrive through listener callbacks, not return
 * values.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IChannleBModel extends IChannelManagerModel {
    void requestSubordinate(Object o);   //下级代理

    void requestIssuePolicy(Object o);  //政策下发
}
