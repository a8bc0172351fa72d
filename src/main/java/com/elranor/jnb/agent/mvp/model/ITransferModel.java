/*
 * Submit request plus a paged company lookup taking mgt_cname and a page number.
 */
package com.elranor.jnb.agent.mvp.model;

public interface ITransferModel {
    void requestSubmit(Object model);

    void requestCompany(Object mgt_cname, int page);
}
