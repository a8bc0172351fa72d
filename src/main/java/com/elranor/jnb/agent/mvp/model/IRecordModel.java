/*
 * Paged record request taking order_status and a page number, returning nothing directly.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IRecordModel {

    void requestRecord(Object order_status, int page);
}
