/*
 * Loads the article list for the current user token and sends the outcome down one of two listener
 * paths, chosen by type. When type is 1, results go to requestSuccess or requestFailure; any other
 * value sends them to the load-more variants. This lets a first load and a later page share one
 * request method. Exceptions are reported like server failures, with the code "1002" and the
 * throwable's message.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.publics.bean.ArticleListInfo;
import com.elranor.jnb.publics.mvp.listener.IArticleListener;
import com.elranor.jnb.publics.mvp.model.IArticleModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.ArticleListBody;

import java.util.List;

public class ArticleImpl implements IArticleModel {

    /**
     * Null is allowed. Each callback checks it and drops the result when no listener is set.
     */
    private IArticleListener listener;

    public ArticleImpl(IArticleListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestArticleList(Object body,int type) {
        // body must be an ArticleListBody, or the cast throws ClassCastException before any
        // request is sent. The callbacks capture type: for example, type 1 leads to
        // requestSuccess(data), while type 0 or 2 leads to requestLoadMoreSuccess(data).
        ResquestManager.getInstance().iApiServer()
                .requestArticleList(JnbApp.getInstance().getUserToken(),(ArticleListBody)body)
                .enqueue(new RequestCallback<List<ArticleListInfo>>() {
                    @Override
                    protected void onSuccess(List<ArticleListInfo> data, String msg) {
                        if (listener != null){
                            if (type == 1){
                                listener.requestSuccess(data);
                            }else {
                                listener.requestLoadMoreSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String code, String message) {
                        if (listener != null){
                            if (type == 1){
                                listener.requestFailure(code,message);
                            }else {
                                listener.requestLoadMoreFailure(code,message);
                            }
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // The load-more split applies to exceptions too, so a paging call that
                        // throws reaches requestLoadMoreFailure rather than requestFailure.
                        if (listener != null){
                            if (type == 1){
                                listener.requestFailure("1002",throwable.getMessage());
                            }else {
                                listener.requestLoadMoreFailure("1002",throwable.getMessage());
                            }
                        }
                    }
                });

    }
}
