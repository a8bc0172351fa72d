/*
 * Drives a paged article list. requestArticleList sends the query and page number to ArticleImpl,
 * and the model answers through IArticleListener. Its first-load and load-more callbacks are
 * forwarded to the matching IArticleView methods. All callbacks are dropped after removeView has
 * cleared the view.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.mvp.impl.ArticleImpl;
import com.elranor.jnb.publics.mvp.listener.IArticleListener;
import com.elranor.jnb.publics.mvp.model.IArticleModel;
import com.elranor.jnb.publics.mvp.view.IArticleView;

/**
 * 文章
 */

public class ArticlePresenter extends BasePresenter<IArticleView> implements IArticleModel,IArticleListener {
    private ArticleImpl model;

    public ArticlePresenter(IArticleView view) {
        super(view);
        model = new ArticleImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void requestLoadMoreSuccess(Object params) {
        if (mView != null){
            mView.requestLoadMoreSuccess(params);
        }
    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
        if (mView != null){
            mView.requestLoadMoreFailure(code,message);
        }
    }

    @Override
    public void requestSuccess(Object params) {
        if (mView != null){
            mView.requestSuccess(params);
        }
    }

    @Override
    public void requestFailure(String code, String message) {
        if (mView != null){
            mView.requestFailure(code,message);
        }
    }

    @Override
    public void requestArticleList(Object params, int page) {
        if (model != null){
            model.requestArticleList(params,page);
        }
    }
}
