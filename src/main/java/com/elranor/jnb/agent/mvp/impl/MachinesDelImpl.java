/*
 * Loads a device list through one of two endpoints and reports it to a load-more listener.
 * superFlag selects the endpoint: 0 uses requestDevice and any other value uses
 * requestDeviceBySuper. Both take the same DeviceBody and return the same list type, so one
 * callback handles either. netType then picks the listener path: 1 for a first load, anything else
 * for an appended page.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.model.IMachinesDelModel;
import com.elranor.jnb.bean.MachinesDelInfo;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.HttpResponse;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.DeviceBody;

import java.util.List;

import retrofit2.Call;

public class MachinesDelImpl implements IMachinesDelModel {

   private IBaseLoadMoreListener listener ;

    public MachinesDelImpl(IBaseLoadMoreListener listener) {this.listener = listener ;}


    @Override
    public void requestDevice(Object body, int netType, int superFlag) {

        // The call is chosen first and enqueued once below, so the branch only decides which API
        // method builds it.
        Call<HttpResponse<List<MachinesDelInfo>>> listCall;
        if (superFlag == 0){
            listCall = ResquestManager.getInstance().iApiServer().requestDevice(JnbApp.getInstance().getUserToken(),(DeviceBody) body);
        }else {
            listCall = ResquestManager.getInstance().iApiServer().requestDeviceBySuper(JnbApp.getInstance().getUserToken(),(DeviceBody) body);
        }
        listCall.enqueue(new RequestCallback<List<MachinesDelInfo>>() {
            @Override
            protected void onSuccess(List<MachinesDelInfo> data, String desc) {

                if (listener != null){

                    // For example, superFlag 1 with netType 2 fetches through requestDeviceBySuper
                    // and delivers the list to requestLoadMoreSuccess.
                    if (netType == 1){
                        listener.requestSuccess(data);
                    }else {
                        listener.requestLoadMoreSuccess(data);
                    }
                }

            }

            @Override
            protected void onFailure(String code, String desc) {

                if (listener != null){

                    if (netType == 1){
                        listener.requestFailure(code,desc);
                    }else {
                        listener.requestLoadMoreFailure(code,desc);
                    }
                }


            }

            // Exceptions use the fixed code "1002" with the throwable's message and are split by
            // netType like the other outcomes.
            @Override
            protected void onException(Throwable t) {
                if (listener != null){

                    if (netType == 1){
                        listener.requestFailure("1002",t.getMessage());
                    }else {
                        listener.requestLoadMoreFailure("1002",t.getMessage());
                    }
                }
            }
        });

    }


}
