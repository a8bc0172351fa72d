/*
 * Add, detail, edit and delete requests; requestDetiled matches the one in IPolicyDetailedModel.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IPolicyAddModel {
    void requestAdd(Object model);
    void requestDetiled(Object model);
    void requestEdit(Object model);
    void requestDelete(Object model);
}
