package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.OrderImpl;
import com.elranor.jnb.client.mvp.model.IOrderModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

/**
 *
 * 功能描述：订单业务数据处理
 *
 */
public class OrderPresenter extends BasePresenter<IBaseLoadMoreView> implements IOrderModel, IBaseLoadMoreListener {
    private OrderImpl model;

    public OrderPresenter(IBaseLoadMoreView iBaseLoadMoreView) {
        super(iBaseLoadMoreView);
        model = new OrderImpl(this);
    }

    @Override
    protected void removeView() {
        // Clearing mView turns the four callbacks into no-ops for responses still in flight.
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
    public void requestOrder(Object tag, int loadMoreTag) {
        // only the first page shows a loading indicator
        if (loadMoreTag == 1) {
            if (mView != null) {
                mView.requestLoading("获取中...");
            }
        }

        // loadMoreTag reaches OrderImpl unchanged; with 1 the view has already been asked for
        // "获取中...", with any other value such as 2 it has not.
        if (model != null) {
            model.requestOrder(tag, loadMoreTag);
        }
    }
}
