/*
 * Loading view with three separate result pairs, MgtInvNum, SjTotal and Ranking, each failure
 * carrying a code and a message.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IChannelView extends IBaseLoadingView {
    void requestMgtInvNumSuccess(Object data);
    void requestMgtInvNumFailure(String code, String msg);
    void requestSjTotalSuccess(Object data);
    void requestSjTotalFailure(String code, String msg);
    void requestRankingSuccess(Object data);
    void requestRankingFailure(String code, String msg);

}
