/*
 * Requests a page of records for the signed-in user and delivers it to a load-more listener. The
 * caller's type flag picks between the initial-load and load-more callbacks for each of the three
 * outcomes. Exceptions carry code "1002" and the throwable's message. The null check wraps the
 * type test, so with a null listener neither branch runs.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IRecordModel;
import com.elranor.jnb.bean.RecordInfo;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PageBody;

import java.util.List;

public class RecordImpl implements IRecordModel {

    private IBaseLoadMoreListener listener;

    public RecordImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestRecord(Object header, final int type) {
        ResquestManager.getInstance().iApiServer().requestRecord(JnbApp.getInstance().getUserToken(), (PageBody) header).enqueue(new RequestCallback<List<RecordInfo>>() {
            @Override
            protected void onSuccess(List<RecordInfo> data, String msg) {
                if (listener != null) {
                    if (type == 1) {
                        listener.requestSuccess(data);
                    } else {
                        listener.requestLoadMoreSuccess(data);
                    }
                }
            }

            @Override
            protected void onFailure(String errCode, String msg) {
                if (listener != null) {
                    if (type == 1) {
                        listener.requestFailure(errCode, msg);
                    } else {
                        listener.requestLoadMoreFailure(errCode, msg);
                    }
                }
            }

            @Override
            protected void onException(Throwable failureError) {
                if (listener != null) {
                    if (type == 1) {
                        listener.requestFailure("1002", failureError.getMessage());
                    } else {
                        listener.requestLoadMoreFailure("1002", failureError.getMessage());
                    }
                }
            }
        });
    }
}
