/*
 * Fetches the invitation banner list with the current user token and the caller's parameter map,
 * and reports the outcome to the IBaseListener given at construction.
 */
package com.elranor.jnb.publics.base;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.BannerInfo;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;
import java.util.Map;

public class ArticleMainImpl implements IBaseModel {
    private IBaseListener listener;

    public ArticleMainImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestData(Object parmas) {
        // parmas has to be a Map, or the cast fails before anything is queued; enqueue makes the
        // result arrive later through the callback instead of as a return value.
        ResquestManager.getInstance().iApiServer().requestInvitationBanner(JnbApp.getInstance().getUserToken(), (Map) parmas)
                .enqueue(new RequestCallback<List<BannerInfo>>() {
                    @Override
                    protected void onSuccess(List<BannerInfo> data, String message) {
                        if (listener != null) {
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null) {
                            listener.requestFailure(code, message);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        // Thrown errors are passed on as failures with code "1002" and the
                        // throwable's message, so the listener handles only one failure path.
                        if (listener != null) {
                            listener.requestFailure("1002", t.getMessage());
                        }
                    }
                });
    }
}
