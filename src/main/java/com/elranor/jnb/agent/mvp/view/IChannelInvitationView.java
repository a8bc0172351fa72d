/*
 * Callbacks for two separate invitation requests, registration and invite check, each reporting
 * data or a failure code and message.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IChannelInvitationView extends IBaseLoadingView {
    void requestInvRegisterSuccess(Object data);
    void requestInvRegisterFailure(String code, String msg);
    void requestCheckInviteSuccess(Object data);
    void requestCheckInviteFailure(String code, String msg);
}
