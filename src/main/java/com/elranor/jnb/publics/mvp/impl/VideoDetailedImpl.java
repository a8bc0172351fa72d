/*
 * Fetches one article's detail and a list of items from the API server, and passes each outcome to
 * the single load-more listener given at construction. requestDetailed reports through the
 * listener's plain success and failure methods. requestVideoOther reports through its load-more
 * success and failure methods, so one listener can tell the two responses apart. Both calls are
 * enqueued asynchronously, and every callback checks the listener for null before using it.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.bean.ArticleDetailedInfo;
import com.elranor.jnb.publics.mvp.model.IVideoDetailedModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class VideoDetailedImpl implements IVideoDetailedModel {

    /**
     * May be null. Every callback then skips reporting, so the requests are still sent but their
     * results are dropped.
     */
    private IBaseLoadMoreListener listener;

    public VideoDetailedImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestDetailed(Object object) {
        // The argument is sent as its toString() value along with the current user token, so a
        // null argument throws here before any request is made.
        ResquestManager.getInstance().iApiServer().requestArticleDetailed(
                JnbApp.getInstance().getUserToken(), object.toString()).enqueue(new RequestCallback<ArticleDetailedInfo>() {
            @Override
            protected void onSuccess(ArticleDetailedInfo data, String msg) {
                if (listener != null) {
                    listener.requestSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.requestFailure(errorCode, errorMsg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    // A thrown exception is folded into the ordinary failure path under code
                    // "1002", with the throwable's message, which may be null.
                    listener.requestFailure("1002", t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestVideoOther(Object object) {
        // The argument is ignored; only the user token is sent.
        ResquestManager.getInstance().iApiServer().requestVideoOther(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<ArticleDetailedInfo>>() {
            @Override
            protected void onSuccess(List<ArticleDetailedInfo> data, String msg) {
                if (listener != null) {
                    listener.requestLoadMoreSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.requestLoadMoreFailure(errorCode, errorMsg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestLoadMoreFailure("1002", t.getMessage());
                }
            }
        });
    }
}
