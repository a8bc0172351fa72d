package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.YqImpl;
import com.elranor.jnb.client.mvp.listener.IYqListener;
import com.elranor.jnb.client.mvp.model.IYqModel;
import com.elranor.jnb.client.mvp.view.IYqView;
import com.elranor.jnb.publics.base.BasePresenter;

/**
 *
 * 功能描述：邀请业务数据处理
 *
 */
public class YqPresenter extends BasePresenter<IYqView> implements IYqModel, IYqListener {
    private YqImpl model;

    public YqPresenter(IYqView iYqView) {
        super(iYqView);
        // Passing this to YqImpl is what lets it call the eight listener methods below.
        model = new YqImpl(this);
    }

    @Override
    protected void removeView() {
        // Clearing the view leaves YqImpl untouched; only its callbacks into the view are cut off.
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
    public void requestYqTotalSuccess(Object tag) {
        if (mView != null) {
            mView.requestYqTotalSuccess(tag);
        }
    }

    @Override
    public void requestYqTotalFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestYqTotalFailure(tag, msg);
        }
    }

    @Override
    public void requestYqListSuccess(Object tag) {
        if (mView != null) {
            mView.requestYqListSuccess(tag);
        }
    }

    @Override
    public void requestYqListFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestYqListFailure(tag, msg);
        }
    }

    /**
     * Load-more results arrive through their own pair, separate from requestYqListSuccess and
     * requestYqListFailure.
     */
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
    public void requestYqData() {
        if (model != null) {
            model.requestYqData();
        }
    }

    @Override
    public void requestYqTotal() {
        if (model != null) {
            model.requestYqTotal();
        }
    }

    @Override
    public void requestYqList(Object tag, int loadMoreTag) {
        if (model != null) {
            // Unlike the message and order presenters, loadMoreTag 1 shows no loading state here;
            // the value goes to YqImpl unchanged.
            model.requestYqList(tag, loadMoreTag);
        }
    }
}
