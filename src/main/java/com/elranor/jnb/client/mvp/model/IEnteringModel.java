/*
 * Requests a data source can start: a total, and entering data with an int refresh flag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IEnteringModel {

    public void requestTotal();

    public void requestEntering(Object params, int isRefresh);
}
