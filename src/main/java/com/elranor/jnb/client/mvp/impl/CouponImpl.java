/*
 * Requests a coupon list for the current user, choosing between two endpoints by couponMode, and
 * reports the asynchronous result to an IBaseLoadMoreListener. As in the other paged models,
 * netType decides whether results go to the first-load or the load-more callbacks.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.CouponInfo;
import com.elranor.jnb.client.mvp.model.ICouponModel;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.CouponOrderBody;
import com.elranor.jnb.publics.net.body.PageBody;

import java.util.List;

public class CouponImpl implements ICouponModel {


    private IBaseLoadMoreListener listener;

    public CouponImpl(IBaseLoadMoreListener loadMoreListener) {
        this.listener = loadMoreListener;
    }


    @Override
    public void requestCoupon(Object body, final int netType, int couponMode) {
        (couponMode == 1
                ? ResquestManager.getInstance().iApiServer().requestCouponOrder(JnbApp.getInstance().getUserToken(), (CouponOrderBody) body)
                : ResquestManager.getInstance().iApiServer().requestCoupon(JnbApp.getInstance().getUserToken(), (PageBody) body))
                .enqueue(new RequestCallback<List<CouponInfo>>() {
            @Override
            protected void onSuccess(List<CouponInfo> entities, String msg) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestSuccess(entities);
                    } else {
                        listener.requestLoadMoreSuccess(entities);
                    }
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestFailure(code, msg);
                    } else {
                        listener.requestLoadMoreFailure(code, msg);
                    }
                }
            }

            @Override
            protected void onException(Throwable te) {
                if (listener != null) {
                    if (netType == 1) {
                        listener.requestFailure("1002", te.getMessage());
                    } else {
                        listener.requestLoadMoreFailure("1002", te.getMessage());
                    }
                }
            }
        });
    }
}
