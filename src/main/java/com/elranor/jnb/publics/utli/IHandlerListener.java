package com.elranor.jnb.publics.utli;

/**
 * Receives the messages ObjectHander forwards: the message code and its obj.
 */
public interface IHandlerListener {
    void handlerSendMsg(int what, Object obj);
}
