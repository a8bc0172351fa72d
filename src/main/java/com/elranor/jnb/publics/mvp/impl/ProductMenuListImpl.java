/*
 * Fetches one category's products for a paged list and reports them to an IBaseLoadMoreListener.
 * The type argument chooses between the listener's first-load and load-more methods. The request
 * goes to requestProductList with the current user token and categoryId as a string, the same
 * endpoint FragmentProductImpl uses for non-zero types.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.bean.ProductInfo;
import com.elranor.jnb.publics.mvp.model.IProductMenuModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;

public class ProductMenuListImpl implements IProductMenuModel {
    private static final String TAG = ProductMenuListImpl.class.getName();

    /**
     * Set only in the constructor; each callback skips its report when it is null.
     */
    private IBaseLoadMoreListener listener;

    public ProductMenuListImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * type 1 routes every outcome to requestSuccess/requestFailure, and any other value goes to
     * the load-more pair. Example: type 2 with categoryId 8 sends "8", and a success calls
     * requestLoadMoreSuccess. categoryId must be non-null, or toString() throws before enqueueing.
     */
    @Override
    public void requestProductMenuList(Object categoryId, int type) {
        ResquestManager.getInstance().iApiServer().requestProductList(
                JnbApp.getInstance().getUserToken(), categoryId.toString())
                .enqueue(new RequestCallback<List<ProductInfo>>() {
                    @Override
                    protected void onSuccess(List<ProductInfo> data, String msg) {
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

                    // Uses the same type routing as the other hooks, with failure code "1002".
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
