/*
 * Paged bill request; BillPresenter shows a loading message only when page is 1.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IBillModel {
    void requestBill(Object model,
                     int page);
}
