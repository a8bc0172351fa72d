/*
 * Connects an article-detail screen to ArticleDetailedImpl. The view calls requestDetailed, which
 * is handed to the model. The model's results come back through the IBaseListener callbacks on
 * this presenter, which forward them to the IBaseLoadingView while one is attached.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.mvp.impl.ArticleDetailedImpl;
import com.elranor.jnb.publics.mvp.model.IArticleDetailedModel;

/**
 * 文章详情
 */

public class ArticleDetailedPresenter extends BasePresenter<IBaseLoadingView> implements IArticleDetailedModel ,IBaseListener {
    private ArticleDetailedImpl model;

    public ArticleDetailedPresenter(IBaseLoadingView view) {
        super(view);
        model = new ArticleDetailedImpl(this);
    }

    @Override
    protected void removeView() {
        // Once removeView has set mView to null, every callback below finds it null and drops the
        // result instead of passing it to a detached view.
        if (mView != null){
            mView = null;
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
    public void requestDetailed(Object params) {
        if (model != null){
            model.requestDetailed(params);
        }
    }
}
