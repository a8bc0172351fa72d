/*
 * Requests two lists of policy entries for the signed-in user, one superior and one subordinate,
 * and reports both to a single IPolicyListener. Each method reads the user token at call time and
 * enqueues an asynchronous call. Superior results go to the inherited
 * requestSuccess/requestFailure pair and subordinate results to the dedicated subordinate pair.
 * Because of that split, the listener can tell the two apart even when both calls are in flight.
 * Exceptions become failures with code "1002" and the exception message.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IPolicyListener;
import com.elranor.jnb.agent.mvp.model.IPolicyModel;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class PolicyImpl implements IPolicyModel {

    private IPolicyListener listener;

    public PolicyImpl(IPolicyListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestSuperior(Object header) {
        ResquestManager.getInstance().iApiServer().requestSuperior(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<List<PolicyInfo>>() {
            @Override
            protected void onSuccess(List<PolicyInfo> data, String msg) {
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

    @Override
    public void requestSubordinate(Object header) {
        ResquestManager.getInstance().iApiServer().requestSubordinate(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<List<PolicyInfo>>() {
            @Override
            protected void onSuccess(List<PolicyInfo> data, String msg) {
                if (listener != null) {
                    listener.requestSubordinateSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errCode, String msg) {
                if (listener != null) {
                    listener.requestSubordinateFailure(errCode, msg);
                }
            }

            @Override
            protected void onException(Throwable failureError) {
                if (listener != null) {
                    listener.requestSubordinateFailure("1002", failureError.getMessage());
                }
            }
        });
    }
}
