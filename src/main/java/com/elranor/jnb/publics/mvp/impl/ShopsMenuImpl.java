/*
 * Fetches goods for one shop category described by a ShopsByCategoryBody and reports them to an
 * IBaseLoadMoreListener. It uses the listener's first-load methods when type is 1 and its
 * load-more methods otherwise. The routing matches ProductMenuListImpl, but the call goes to
 * requestGoodsListByCategory with the current user token and returns List<GoodsListInfo>.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.mvp.model.IShopsMenuModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.ShopsByCategoryBody;

import java.util.List;

public class ShopsMenuImpl implements IShopsMenuModel {
    private static final String TAG = ShopsMenuImpl.class.getName();

    /**
     * Only the constructor sets it; each callback skips its report when it is null.
     */
    private IBaseLoadMoreListener listener;

    public ShopsMenuImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * body must be a ShopsByCategoryBody, or the cast throws before enqueueing. Example: a type 1
     * success calls requestSuccess, while a type 2 success calls requestLoadMoreSuccess with the
     * same list.
     */
    @Override
    public void requestShopsMenuList(Object body, int type) {
        ResquestManager.getInstance().iApiServer().requestGoodsListByCategory(
                JnbApp.getInstance().getUserToken(), (ShopsByCategoryBody) body)
                .enqueue(new RequestCallback<List<GoodsListInfo>>() {
                    @Override
                    protected void onSuccess(List<GoodsListInfo> data, String msg) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestSuccess(data);
                            } else {
                                listener.requestLoadMoreSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestFailure(errorCode, message);
                            } else {
                                listener.requestLoadMoreFailure(errorCode, message);
                            }
                        }
                    }

                    // Exceptions take the same type branch and report code "1002" with the
                    // throwable's message.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestFailure("1002", t.getMessage());
                            } else {
                                listener.requestLoadMoreFailure("1002", t.getMessage());
                            }
                        }
                    }
                });
    }
}
