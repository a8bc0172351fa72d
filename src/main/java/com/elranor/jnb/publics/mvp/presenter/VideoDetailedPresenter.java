/*
 * Backs a video detail screen: requestDetailed and requestVideoOther forward their parameter to a
 * VideoDetailedImpl, and the four load-more listener callbacks relay results to an
 * IBaseLoadMoreView. Neither request shows a loading message here, and every callback becomes a
 * no-op once removeView has cleared the view.
 */
package com.elranor.jnb.publics.mvp.presenter;

import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.mvp.impl.VideoDetailedImpl;
import com.elranor.jnb.publics.mvp.model.IVideoDetailedModel;

/**
 * 视频详情
 */

public class VideoDetailedPresenter extends BasePresenter<IBaseLoadMoreView> implements IVideoDetailedModel, IBaseLoadMoreListener {
    private VideoDetailedImpl model;


    public VideoDetailedPresenter(IBaseLoadMoreView mView) {
        super(mView);
        // The impl is built with this presenter, which implements IBaseLoadMoreListener, as its
        // argument.
        model = new VideoDetailedImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null)
            mView = null;
    }

    @Override
    public void requestSuccess(Object data) {
        if (mView != null)
            mView.requestSuccess(data);
    }

    @Override
    public void requestFailure(String code, String msg) {
        if (mView != null)
            mView.requestFailure(code, msg);
    }

    /**
     * Load-more results go to their own view methods rather than to requestSuccess and
     * requestFailure above.
     */
    @Override
    public void requestLoadMoreSuccess(Object data) {
        if (mView != null)
            mView.requestLoadMoreSuccess(data);
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        if (mView != null)
            mView.requestLoadMoreFailure(code, msg);
    }

    @Override
    public void requestDetailed(Object param) {
        if (model != null)
            model.requestDetailed(param);
    }

    @Override
    public void requestVideoOther(Object param) {
        if (model != null)
            model.requestVideoOther(param);
    }
}
