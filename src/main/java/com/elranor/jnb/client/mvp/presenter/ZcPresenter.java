package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.ZcImpl;
import com.elranor.jnb.client.mvp.listener.IZcListener;
import com.elranor.jnb.client.mvp.model.IZcModel;
import com.elranor.jnb.client.mvp.view.IZcView;
import com.elranor.jnb.publics.base.BasePresenter;

/**
 *
 * 功能描述：消耗模块逻辑处理
 *
 */
public class ZcPresenter extends BasePresenter<IZcView> implements IZcModel, IZcListener {
    private ZcImpl model;

    public ZcPresenter(IZcView iZcView) {
        super(iZcView);
        // ZcImpl receives this presenter as its listener, so it can call the seven callbacks
        // below.
        model = new ZcImpl(this);
    }

    @Override
    protected void removeView() {
        // Once cleared, all seven callbacks ignore whatever ZcImpl still sends.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object tag) {
        if (mView != null) {
            mView.requestSuccess(tag);
        }
    }

    @Override
    public void requestFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestFailure(tag, msg);
        }
    }

    @Override
    public void requestRzAdapterData(Object tag) {
        // Only a success path exists for adapter data; the tag is forwarded to the view unchanged.
        if (mView != null) {
            mView.requestRzAdapterData(tag);
        }
    }

    @Override
    public void requestZcListSuccess(Object tag) {
        if (mView != null) {
            mView.requestZcListSuccess(tag);
        }
    }

    @Override
    public void requestZcListFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestZcListFailure(tag, msg);
        }
    }

    @Override
    public void requestLoadMoreSuccess(Object tag) {
        if (mView != null) {
            mView.requestLoadMoreSuccess(tag);
        }
    }

    @Override
    public void requestLoadMoreFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestLoadMoreFailure(tag, msg);
        }
    }

    @Override
    public void requestZcList(Object tag, int loadMoreTag) {
        if (loadMoreTag == 1) {
            // With loadMoreTag 1 the view shows "获取中.." before loading; with 2 or any other value
            // the list request goes straight to ZcImpl.
            if (mView != null) {
                mView.requestLoading("获取中..");
            }
        }

        if (model != null) {
            model.requestZcList(tag, loadMoreTag);
        }
    }

    @Override
    public void requestZc() {
        // requestZc takes no argument and, unlike requestZcList, never asks the view for a loading
        // state.
        if (model != null) {
            model.requestZc();
        }
    }
}
