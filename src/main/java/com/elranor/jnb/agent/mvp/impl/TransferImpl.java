/*
 * Drives a transfer form: three lookup lists filled step by step through one endpoint, then a
 * submit. requestCompany sends the caller's IdBody to the transfer lookup call and uses its type
 * argument only to choose which listener pair receives the outcome. requestSubmit sends the
 * completed TransferBody and reports through the inherited success and failure pair. Every
 * exception is reported as a failure with code "1002" and the exception's message. All callbacks
 * are skipped when the listener is null.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.ITransferListener;
import com.elranor.jnb.agent.mvp.model.ITransferModel;
import com.elranor.jnb.bean.TransferChildInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.IdBody;
import com.elranor.jnb.publics.net.body.TransferBody;

import java.util.List;

public class TransferImpl implements ITransferModel {

    private ITransferListener listener;

    public TransferImpl(ITransferListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestCompany(Object header, final int type) {
        ResquestManager.getInstance().iApiServer().requestTransfer(JnbApp.getInstance().getUserToken(), (IdBody) header).enqueue(new RequestCallback<List<TransferChildInfo>>() {
            @Override
            protected void onSuccess(List<TransferChildInfo> data, String msg) {
                if (listener != null) {
                    // type is final and captured per call, so each enqueued lookup keeps its own
                    // routing even when several are issued in a row before any returns.
                    switch (type) {
                        case 0:
                            //厂家
                            listener.requestCompanySuccess(data);
                            break;
                        case 1:
                            //型号
                            listener.requestTypesSuccess(data);
                            break;
                        case 2:
                            //机器码
                            listener.requestModelsSuccess(data);
                            break;
                    }

                }
            }

            @Override
            protected void onFailure(String errCode, String msg) {
                if (listener != null) {
                    switch (type) {
                        case 0:
                            //厂家
                            listener.requestCompanyFailure(errCode, msg);
                            break;
                        case 1:
                            //型号
                            listener.requestTypesFailure(errCode, msg);
                            break;
                        case 2:
                            //机器码
                            listener.requestModelsFailure(errCode, msg);
                            break;
                    }
                }
            }

            @Override
            protected void onException(Throwable failureError) {
                if (listener != null) {
                    switch (type) {
                        case 0:
                            //厂家
                            listener.requestCompanyFailure("1002", failureError.getMessage());
                            break;
                        case 1:
                            //型号
                            listener.requestTypesFailure("1002", failureError.getMessage());
                            break;
                        case 2:
                            //机器码
                            listener.requestModelsFailure("1002", failureError.getMessage());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void requestSubmit(Object header) {
        ResquestManager.getInstance().iApiServer().requestTransferSubmit(JnbApp.getInstance().getUserToken(), (TransferBody) header).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {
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
