/*
 * Loads the data for a product page: a banner list, a category menu and a product list. Each
 * request carries the user token read from JnbApp at call time, so a token changed between calls
 * is picked up by the next request. Every method enqueues one request and returns at once, and the
 * typed RequestCallback then forwards success data or an error code and message to one pair of
 * IFragmentProductListener methods. Banner results use the generic requestSuccess/requestFailure,
 * menu results the requestMenu* pair and list results the requestList* pair. The banner and menu
 * endpoints are the same ones ProductImpl calls.
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.BannerInfo;
import com.elranor.jnb.publics.bean.ProductInfo;
import com.elranor.jnb.publics.bean.ShopsMenuInfo;
import com.elranor.jnb.publics.mvp.listener.IFragmentProductListener;
import com.elranor.jnb.publics.mvp.model.IFragmentProductModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;

import java.util.List;
import java.util.Map;

public class FragmentProductImpl implements IFragmentProductModel {
    /**
     * Set once by the constructor; if it is null, every callback skips its report and all
     * responses are ignored.
     */
    private IFragmentProductListener listener;

    public FragmentProductImpl(IFragmentProductListener listener) {
        this.listener = listener;
    }

    /**
     * params is cast to a raw Map and sent with the token to the banner endpoint; a non-Map
     * argument throws ClassCastException at once.
     */
    @Override
    public void requestBanner(Object params) {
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
     * Sends only the token; the returned menu list reaches requestMenuSuccess.
     */
    @Override
    public void requestMenu(Object param) {
        ResquestManager.getInstance().iApiServer().requestProductMenu(JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<ShopsMenuInfo>>() {
                    @Override
                    protected void onSuccess(List<ShopsMenuInfo> data, String msg) {
                        if (listener != null) {
                            listener.requestMenuSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            listener.requestMenuFailure(errorCode, message);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestMenuFailure("1002", t.getMessage());
                        }
                    }
                });
    }

    /**
     * The ternary picks the endpoint before enqueueing, and categoryId.toString() runs only in the
     * non-zero branch. A null categoryId is therefore harmless for type 0 but throws
     * NullPointerException for any other type. Example: type 0 calls requestProductALl(token);
     * type 2 with categoryId 15 calls requestProductList(token, "15"). Both branches report to the
     * same requestList* listener methods.
     */
    @Override
    public void requestList(Object categoryId, int type) {
        // type 0 loads all products, otherwise the products of the given category
        (type == 0
                ? ResquestManager.getInstance().iApiServer().requestProductALl(JnbApp.getInstance().getUserToken())
                : ResquestManager.getInstance().iApiServer().requestProductList(JnbApp.getInstance().getUserToken(), categoryId.toString()))
                .enqueue(new RequestCallback<List<ProductInfo>>() {
            @Override
            protected void onSuccess(List<ProductInfo> data, String msg) {
                if (listener != null) {
                    listener.requestListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorCode, String message) {
                if (listener != null) {
                    listener.requestListFailure(errorCode, message);
                }
            }

            // Local exceptions become failure code "1002" with the throwable's message, which may
            // be null.
            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestListFailure("1002", t.getMessage());
                }
            }
        });
    }
}
