/*
 * Requests invitation details for one page, given an Object tag and an int page.
 */
package com.elranor.jnb.client.mvp.model;

public interface IInvitationDetailedModel {

    void requestDetalied(Object tag,int page);
}
