/*
 * Six requests; requestDkUserList takes no argument, and requestTransfer alone adds a page number
 * alongside its transfer_mgt_code argument.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IDkAddModel {
    void requestDkFqDate(Object model);
    void requestDkPrice(Object model);
    void requestSubmitDk(Object model);

    void requestDkSnList(Object model);
    void requestDkUserList();
    void requestTransfer(Object transfer_mgt_code, int page);
}
