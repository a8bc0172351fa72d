/*
 * Loads POS management data for the signed-in user and reports it either as a fresh load or as an
 * appended page. The caller passes a request body and a type flag. The flag is captured in the
 * callback and decides, for success, failure and exception alike, whether the first-load or the
 * load-more listener methods are called. Exceptions are reported with code "1002" and the
 * exception message.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IPosManagerModel;
import com.elranor.jnb.bean.PosManagerInfo;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PosBody;

/**
 * 类功能说明:POS管理
 */
public class PosManagerImpl implements IPosManagerModel {

    private static final String TAG = PosManagerImpl.class.getName();

    private IBaseLoadMoreListener listener;

    public PosManagerImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestPos(Object header, final int type) {
        ResquestManager.getInstance().iApiServer().requestPos(JnbApp.getInstance().getUserToken(), (PosBody) header).enqueue(new RequestCallback<PosManagerInfo>() {
            @Override
            protected void onSuccess(PosManagerInfo data, String msg) {
                // The type test comes before the null check here, so a null listener is skipped in
                // either branch and nothing is reported.
                if (type == 1) {
                    if (listener != null) {
                        listener.requestSuccess(data);
                    }
                } else {
                    if (listener != null) {
                        listener.requestLoadMoreSuccess(data);
                    }
                }
            }

            @Override
            protected void onFailure(String errCode, String msg) {
                if (type == 1) {
                    if (listener != null) {
                        listener.requestFailure(errCode, msg);
                    }
                } else {
                    if (listener != null) {
                        listener.requestLoadMoreFailure(errCode, msg);
                    }
                }
            }

            @Override
            protected void onException(Throwable failureError) {
                if (type == 1) {
                    if (listener != null) {
                        listener.requestFailure("1002", failureError.getMessage());
                    }
                } else {
                    if (listener != null) {
                        listener.requestLoadMoreFailure("1002", failureError.getMessage());
                    }
                }
            }
        });
    }
}
