/*
 * Requests messages with an Object tag and an int status.
 */
package com.elranor.jnb.client.mvp.model;

public interface IMessageModel {

    void requestMessage(Object tag,int status);
}
