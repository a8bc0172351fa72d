/*
 * Paged device request taking pos_sn, an int type and a page number.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IMachinesDelModel {

    void requestDevice(Object pos_sn, int type, int page);
}
