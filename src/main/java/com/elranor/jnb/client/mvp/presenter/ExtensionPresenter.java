/*
 * Presenter that loads extension data for an IBaseLoadingView through an ExtensionImpl model.
 * requestExtension first puts the view into a loading state and then starts the model request. The
 * model replies through requestSuccess or requestFailure. Those replies reach the view only until
 * removeView clears mView.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.ExtensionImpl;
import com.elranor.jnb.client.mvp.model.IExtensionModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;

public class ExtensionPresenter extends BasePresenter<IBaseLoadingView> implements IExtensionModel,IBaseListener{

    private ExtensionImpl model;

    public ExtensionPresenter(IBaseLoadingView view) {
        super(view);
        model = new ExtensionImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object data) {
        if (mView != null) {
            mView.requestSuccess(data);
        }
    }

    @Override
    public void requestFailure(String code,String msg) {
        if (mView != null) {
            mView.requestFailure(code,msg);
        }
    }

    @Override
    public void requestExtension() {

        // The indicator is raised on every call and before the model starts, so the view is
        // already loading when any reply arrives.
        if (mView != null) {
            mView.requestLoading("获取中...");
        }

        if (model != null) {
            model.requestExtension();
        }
    }


}
