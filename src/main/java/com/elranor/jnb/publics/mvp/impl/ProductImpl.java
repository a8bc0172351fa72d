/*
 * Loads a product screen's banner, category menu and hot product list. Each is an asynchronous
 * request tagged with the user token JnbApp holds when the method is called. Typed RequestCallback
 * instances pass the results to one IProductListener. Banner outcomes go to
 * requestSuccess/requestFailure, menu outcomes to the requestProductMenu* pair and hot-list
 * outcomes to the requestHot* pair. The banner and menu calls reach the same endpoints as
 * FragmentProductImpl.requestBanner and requestMenu; only the listener methods differ. Every
 * failure path, a thrown exception included, lands on the matching failure method.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.BannerInfo;
import com.elranor.jnb.publics.bean.ProductInfo;
import com.elranor.jnb.publics.bean.ShopsMenuInfo;
import com.elranor.jnb.publics.mvp.listener.IProductListener;
import com.elranor.jnb.publics.mvp.model.IProductModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;
import java.util.Map;

public class ProductImpl implements IProductModel {
    /**
     * Fixed at construction and tested in every callback, so a null value suppresses all results.
     */
    private IProductListener listener;

    public ProductImpl(IProductListener listener) {
        this.listener = listener;
    }

    /**
     * params goes to the banner endpoint as a raw Map; a non-Map argument fails the cast before
     * anything is sent.
     */
    @Override
    public void requestProductBanner(Object params) {
        ResquestManager.getInstance().iApiServer().requestInvitationBanner(JnbApp.getInstance().getUserToken(), (Map) params)
                .enqueue(new RequestCallback<List<BannerInfo>>() {
                    @Override
                    protected void onSuccess(List<BannerInfo> data, String msg) {
                        if (listener != null) {
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            listener.requestFailure(errorCode, message);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFailure("1002", t.getMessage());
                        }
                    }
                });
    }

    /**
     * Only the token is sent; the returned menu list reaches requestProductMenuSuccess.
     */
    @Override
    public void requestProductMenu(Object param) {
        ResquestManager.getInstance().iApiServer().requestProductMenu(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<ShopsMenuInfo>>() {
                    @Override
                    protected void onSuccess(List<ShopsMenuInfo> data, String msg) {
                        if (listener != null) {
                            listener.requestProductMenuSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            listener.requestProductMenuFailure(errorCode, message);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestProductMenuFailure("1002", t.getMessage());
                        }
                    }
                });
    }

    /**
     * Only the token is sent; the hot list comes back as List<ProductInfo> and reaches
     * requestHotSuccess.
     */
    @Override
    public void requestHot(Object param) {
        ResquestManager.getInstance().iApiServer().requestHot(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<ProductInfo>>() {
                    @Override
                    protected void onSuccess(List<ProductInfo> data, String msg) {
                        if (listener != null) {
                            listener.requestHotSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            listener.requestHotFailure(errorCode, message);
                        }
                    }

                    // Exceptions are mapped to code "1002", so the listener sees one failure shape
                    // for server and local errors.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestHotFailure("1002", t.getMessage());
                        }
                    }
                });
    }
}
