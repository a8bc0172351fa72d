/*
 * Declares Rz total and Rz requests that take no argument, plus a success-list request given a
 * tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IRzModel {

    void requestRzTotal();

    void requestSuccessList(Object tag);

    void requestRz();
}
