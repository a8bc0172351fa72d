/*
 * Backs the main article screen by passing requestData to ArticleMainImpl and relaying that
 * model's success or failure, received through IBaseListener, to the IBaseLoadingView.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.ArticleMainImpl;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.base.IBaseModel;

/**
 * 文章主页面
 */

public class ArticleMainPresenter extends BasePresenter<IBaseLoadingView> implements IBaseModel,IBaseListener {
    private ArticleMainImpl model;

    public ArticleMainPresenter(IBaseLoadingView view) {
        super(view);
        // Passing this lets the model report back through requestSuccess and requestFailure below.
        model = new ArticleMainImpl(this);
    }

    @Override
    protected void removeView() {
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
    public void requestData(Object params) {
        if (model != null){
            model.requestData(params);
        }
    }
}
