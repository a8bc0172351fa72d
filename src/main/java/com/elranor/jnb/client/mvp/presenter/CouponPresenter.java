/*
 * Presenter for a paged coupon list, connecting an IBaseLoadMoreView to a CouponImpl model.
 * requestCoupon passes the parameters, the page number and a type value to the model. Answers come
 * back through the plain and load-more relays. Those relays are ignored once removeView has
 * cleared mView.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.CouponImpl;
import com.elranor.jnb.client.mvp.model.ICouponModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public class CouponPresenter extends BasePresenter<IBaseLoadMoreView> implements ICouponModel,IBaseLoadMoreListener{

    private CouponImpl model;

    public CouponPresenter(IBaseLoadMoreView view) {
        super(view);
        model = new CouponImpl(this);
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
    public void requestLoadMoreSuccess(Object data) {
        if (mView != null) {
            mView.requestLoadMoreSuccess(data);
        }
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        if (mView != null) {
            mView.requestLoadMoreFailure(code, msg);
        }
    }


    @Override
    public void requestCoupon(Object params,int page, int type) {
        // The "fetching" indicator appears only for page 1; a call with page 2 sends the same type
        // and parameters to the model without it.
        if(page==1&&mView!=null){
            mView.requestLoading("获取中...");
        }
        if (model != null) {
            model.requestCoupon(params,page,type);
        }
    }


}
