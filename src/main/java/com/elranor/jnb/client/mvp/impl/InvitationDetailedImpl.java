/*
 * Loads one page of invitation details using the user token and a PageBody, and routes the result
 * to an IBaseLoadMoreListener. netType 1 means a first load and any other value means a load-more.
 * The same split applies to success, failure and exception.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.InvitationDetailInfo;
import com.elranor.jnb.client.mvp.model.IInvitationDetailedModel;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PageBody;

public class InvitationDetailedImpl implements IInvitationDetailedModel {
    private IBaseLoadMoreListener listener;

    public InvitationDetailedImpl(IBaseLoadMoreListener loadMoreListener) {
        this.listener = loadMoreListener;
    }

    @Override
    public void requestDetalied(Object body, final int netType) {
        ResquestManager.getInstance().iApiServer().requestInvDetailed(JnbApp.getInstance().getUserToken(), (PageBody) body)
                .enqueue(new RequestCallback<InvitationDetailInfo>() {
            @Override
            protected void onSuccess(InvitationDetailInfo entity, String msg) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestSuccess(entity);
                    } else {
                        listener.requestLoadMoreSuccess(entity);
                    }
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestFailure(code, msg);
                    } else {
                        listener.requestLoadMoreFailure(code, msg);
                    }
                }
            }

            @Override
            protected void onException(Throwable te) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestFailure("1002", te.getMessage());
                    } else {
                        listener.requestLoadMoreFailure("1002", te.getMessage());
                    }
                }
            }
        });
    }
}
