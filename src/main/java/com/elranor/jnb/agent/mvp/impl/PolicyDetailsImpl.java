/*
 * Fetches the detail of one policy for the signed-in user and passes the result to the listener
 * given at construction. The call goes through the shared API server and runs asynchronously,
 * using the user token read at call time. Each outcome of the callback maps onto requestSuccess or
 * requestFailure. A thrown exception is reported as a failure with the code "1002" and the
 * exception's message.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IPolicyDetailedModel;
import com.elranor.jnb.bean.PolicyDetailedInfo;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

public class PolicyDetailsImpl implements IPolicyDetailedModel {

    /**
     * May be null; every callback checks it first, so with a null listener the result is dropped
     * without error.
     */
    private IBaseListener listener;

    public PolicyDetailsImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestDetiled(Object id) {
        // id must not be null, because toString() is called on it before the request is built;
        // whatever id is, only its string form is sent.
        ResquestManager.getInstance().iApiServer().requestPolicyDetail(JnbApp.getInstance().getUserToken(), id.toString()).enqueue(new RequestCallback<PolicyDetailedInfo>() {
            @Override
            protected void onSuccess(PolicyDetailedInfo data, String msg) {
                if (listener != null) {
                    listener.requestSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errCode, String msg) {
                if (listener != null) {
                    listener.requestFailure(errCode, msg);
                }
            }

            @Override
            protected void onException(Throwable failureError) {
                if (listener != null) {
                    listener.requestFailure("1002", failureError.getMessage());
                }
            }
        });
    }
}
