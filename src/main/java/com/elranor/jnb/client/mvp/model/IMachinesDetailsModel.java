/*
 * Declares terminal statistics requests, one overall and one by day, each given an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IMachinesDetailsModel {

    void requestTerminalStatis(Object tag);

    void requestTerminalDayStatis(Object tag);
}
