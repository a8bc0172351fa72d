/*
 * Fetches the detail of one article from the API server, sending the current user token, and
 * passes the result to an IBaseListener. The request is enqueued, so the call returns at once. On
 * success the parsed ArticleDetailedInfo is forwarded. Server failures and thrown exceptions both
 * end in requestFailure; exceptions use the fixed code "1002" with the exception's message.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.bean.ArticleDetailedInfo;
import com.elranor.jnb.publics.mvp.model.IArticleDetailedModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

public class ArticleDetailedImpl implements IArticleDetailedModel {

    /**
     * May be null. Each callback checks it first, so with a null listener the results are simply
     * dropped.
     */
    private IBaseListener listener;

    public ArticleDetailedImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestDetailed(Object id) {
        // id must be non-null, because toString() is called on it before the request is built. Any
        // object works if its string form is the id to send.
        ResquestManager.getInstance().iApiServer()
                .requestArticleDetailed(JnbApp.getInstance().getUserToken(),id.toString())
                .enqueue(new RequestCallback<ArticleDetailedInfo>() {
                    @Override
                    protected void onSuccess(ArticleDetailedInfo data, String msg) {
                        if (listener != null){
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            listener.requestFailure(code,message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null){
                            listener.requestFailure("1002",throwable.getMessage());
                        }
                    }
                });
    }
}
