/*
 * Fetches a page of the invitation list and reports it through a load-more listener, where the
 * type argument decides whether the result is a first load or an appended page. Type 1 routes
 * success and failure to requestSuccess and requestFailure, and any other value routes them to the
 * load-more callbacks.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IInvitationModel;
import com.elranor.jnb.bean.InvListInfo;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PageBody;

public class InvitationImpl implements IInvitationModel {
    private IBaseLoadMoreListener listener;

    public InvitationImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestInv(Object body, int type) {
        // The body must be a PageBody. For example, type 1 refreshes the list and a value such as
        // 2 appends the next page. Both use the same endpoint and differ only in which callback
        // receives the result.
        ResquestManager.getInstance().iApiServer().requestInvList(JnbApp.getInstance().getUserToken(),(PageBody) body).enqueue(new RequestCallback<InvListInfo>() {
            @Override
            protected void onSuccess(InvListInfo data, String desc) {
                if (listener != null){
                    if (type == 1){
                        listener.requestSuccess(data);
                    }else {
                        listener.requestLoadMoreSuccess(data);
                    }
                }
            }

            @Override
            protected void onFailure(String code, String desc) {
                if (listener != null){
                    if (type == 1){
                        listener.requestFailure(code,desc);
                    }else {
                        listener.requestLoadMoreFailure(code,desc);
                    }
                }
            }

            // Exceptions follow the same split by type and carry the fixed code "1002".
            @Override
            protected void onException(Throwable t) {
                if (listener != null){
                    if (type == 1){
                        listener.requestFailure("1002",t.getMessage());
                    }else {
                        listener.requestLoadMoreFailure("1002",t.getMessage());
                    }
                }
            }
        });
    }
}
