/*
 * Loads a shop screen: banners, a shop category menu, recommended goods and a paged goods list.
 * Each comes from one asynchronous request carrying the user token JnbApp holds at call time. A
 * typed RequestCallback forwards every response to a single IShopsListener. Each request has its
 * own success and failure pair, except the banner, which uses the generic
 * requestSuccess/requestFailure. The paged list also splits on a type flag between first-load and
 * load-more methods, so one listener can serve both a refresh and appended pages. Server failures
 * pass their code and message through, and exceptions arrive as code "1002".
 */
package com.elranor.jnb.publics.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.BannerInfo;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.publics.bean.ShopsMenuInfo;
import com.elranor.jnb.publics.mvp.listener.IShopsListener;
import com.elranor.jnb.publics.mvp.model.IShopsModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.PageBody;

import java.util.List;
import java.util.Map;

public class ShopsImpl implements IShopsModel {
    private static final String TAG = ShopsImpl.class.getName();

    /**
     * Assigned only in the constructor and checked in each callback, so a null value silences all
     * four loaders.
     */
    private IShopsListener listener;

    public ShopsImpl(IShopsListener listener) {
        this.listener = listener;
    }

    /**
     * params is sent as a raw Map with the token to the same banner endpoint ProductImpl and
     * FragmentProductImpl call; a non-Map argument throws ClassCastException before sending.
     */
    @Override
    public void requestShopsBanner(Object params) {
        ResquestManager.getInstance().iApiServer().requestInvitationBanner(
                JnbApp.getInstance().getUserToken(), (Map) params)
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
     * Sends only the token, to requestShopsMenu rather than the requestProductMenu endpoint the
     * product loaders use; results reach requestShopsMenuSuccess.
     */
    @Override
    public void requestShopsMenu(Object param) {
        ResquestManager.getInstance().iApiServer().requestShopsMenu(
                JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<ShopsMenuInfo>>() {
                    @Override
                    protected void onSuccess(List<ShopsMenuInfo> data, String msg) {
                        if (listener != null) {
                            listener.requestShopsMenuSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            listener.requestShopsMenuFailure(errorCode, message);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestShopsMenuFailure("1002", t.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends only the token to requestRecommend; the goods list goes to requestRecommendSuccess.
     */
    @Override
    public void requestShopsRecommend(Object param) {
        ResquestManager.getInstance().iApiServer().requestRecommend(
                JnbApp.getInstance().getUserToken())
                .enqueue(new RequestCallback<List<GoodsListInfo>>() {
                    @Override
                    protected void onSuccess(List<GoodsListInfo> data, String msg) {
                        if (listener != null) {
                            listener.requestRecommendSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            listener.requestRecommendFailure(errorCode, message);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestRecommendFailure("1002", t.getMessage());
                        }
                    }
                });
    }

    /**
     * body must be a PageBody and is sent to requestGoodsList. type 1 marks a first load and
     * reports through requestShopsHotSuccess/requestShopsHotFailure. Any other value, such as 2
     * for a following page, reports through requestLoadMoreSuccess/requestLoadMoreFailure. The
     * callbacks capture type, so it must stay effectively final.
     */
    @Override
    public void requestShopsHot(Object body, int type) {
        ResquestManager.getInstance().iApiServer().requestGoodsList(
                JnbApp.getInstance().getUserToken(), (PageBody) body)
                .enqueue(new RequestCallback<List<GoodsListInfo>>() {
                    @Override
                    protected void onSuccess(List<GoodsListInfo> data, String msg) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestShopsHotSuccess(data);
                            } else {
                                listener.requestLoadMoreSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String errorCode, String message) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestShopsHotFailure(errorCode, message);
                            } else {
                                listener.requestLoadMoreFailure(errorCode, message);
                            }
                        }
                    }

                    // Exceptions follow the same type split, with code "1002" and the throwable's
                    // message.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            if (type == 1) {
                                listener.requestShopsHotFailure("1002", t.getMessage());
                            } else {
                                listener.requestLoadMoreFailure("1002", t.getMessage());
                            }
                        }
                    }
                });
    }
}
