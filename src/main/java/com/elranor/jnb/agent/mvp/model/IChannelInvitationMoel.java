/*
 * Invite check and registration requests, alongside everything ISmsModel declares for the same
 * implementer.
 */
package com.elranor.jnb.agent.mvp.model;

import com.elranor.jnb.publics.mvp.model.ISmsModel;

public interface IChannelInvitationMoel extends ISmsModel {
    void requestCheckInvite(Object mode);
    void requestInvRegister(Object mode);
}
