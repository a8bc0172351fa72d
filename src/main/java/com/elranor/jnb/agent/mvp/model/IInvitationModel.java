/*
 * Paged invitation request: an untyped argument plus a page number.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IInvitationModel {

    void requestInv(Object model, int page);
}
