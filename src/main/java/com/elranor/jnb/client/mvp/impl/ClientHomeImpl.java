/*
 * Backs the client home screen with independent asynchronous requests for banners, home messages,
 * carousel messages, a pop-up activity, balance, a goods page, sign-in rewards, today's sign-in
 * state and the sign-in action. Every request sends the user token from the app singleton and
 * reports to the one IClientHomeListener given at construction. No results are stored between
 * calls, so this class imposes no call order. Each callback has the same shape: success passes the
 * parsed data on, a server failure passes its code and message, and an exception becomes code
 * "1002" with the throwable's message. All callbacks are skipped when the listener is null.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.BalanceInfo;
import com.elranor.jnb.client.bean.BannerInfo;
import com.elranor.jnb.client.bean.CarouselMsgInfo;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.client.bean.HomeMsgInfo;
import com.elranor.jnb.client.bean.SignRewardInfo;
import com.elranor.jnb.client.bean.SignTodayInfo;
import com.elranor.jnb.client.mvp.listener.IClientHomeListener;
import com.elranor.jnb.client.mvp.model.IClientHomeModel;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.ActivityByIdInfo;
import com.elranor.jnb.publics.net.body.IdBody;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.net.body.SignBody;
import com.elranor.jnb.publics.utli.LoggerUtils;

import java.util.List;
import java.util.Map;

public class ClientHomeImpl implements IClientHomeModel {

    private static final String TAG = ClientHomeImpl.class.getName();

    /**
     * The only state this class holds; when it is null, every callback is silenced.
     */
    private IClientHomeListener listener;

    public ClientHomeImpl(IClientHomeListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestHomeBanner(Object object) {
        ResquestManager.getInstance().iApiServer().requestInvitationBanner(JnbApp.getInstance().getUserToken(), (Map<String, String>)object).enqueue(new RequestCallback<List<BannerInfo>>() {
            @Override
            protected void onSuccess(List<BannerInfo> data, String detail) {
                if (listener != null) {
                    listener.requestBannerSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestBannerFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestBannerFailure("1002", t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestHomeMsg() {
        // Needs only the token; the result goes to the home-message pair of callbacks.
        ResquestManager.getInstance().iApiServer().requestHomeMsg(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<HomeMsgInfo>() {
            @Override
            protected void onSuccess(HomeMsgInfo data, String detail) {
                if (listener != null) {
                    listener.requestHomeMsgSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestHomeMsgFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestHomeMsgFailure("1002", t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestCarouselMsg() {
        // Needs only the token; the carousel data goes to its own success and failure callbacks.
        ResquestManager.getInstance().iApiServer().requestCarouselMsg(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<CarouselMsgInfo>() {
            @Override
            protected void onSuccess(CarouselMsgInfo data, String detail) {
                if (listener != null) {
                    listener.requestCarouselMsgSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestCarouselMsgFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestCarouselMsgFailure("1002", t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestPopoupActivity(Object object) {
        // Casts the object to IdBody, which selects the activity to load; the reply arrives as
        // ActivityByIdInfo.
        ResquestManager.getInstance().iApiServer().requestPopoupActivity(JnbApp.getInstance().getUserToken(), (IdBody)object).enqueue(new RequestCallback<ActivityByIdInfo>() {
            @Override
            protected void onSuccess(ActivityByIdInfo data, String detail) {
                if (listener != null) {
                    listener.requestPopoupActivitySuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestPopoupActivityFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestPopoupActivityFailure("1002", t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestBalance(Object object) {
        // Reports through the generic requestSuccess/requestFailure pair, so the listener receives
        // the BalanceInfo typed only as Object and must tell it apart from any other result that
        // uses the same pair.
        ResquestManager.getInstance().iApiServer().requestBalance(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<BalanceInfo>() {
            @Override
            protected void onSuccess(BalanceInfo data, String detail) {
                if (listener != null) {
                    listener.requestSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestFailure(code, msg);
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

    @Override
    public void requestGoodsList(Object object) {
        // The object must be a PageBody selecting the page. Unlike the other methods, failures and
        // exceptions are also logged at error level, but only when a listener exists, because the
        // log call sits inside the null check.
        ResquestManager.getInstance().iApiServer().requestGoodsList(JnbApp.getInstance().getUserToken(), (PageBody)object).enqueue(new RequestCallback<List<GoodsListInfo>>() {
            @Override
            protected void onSuccess(List<GoodsListInfo> data, String detail) {
                if (listener != null) {
                    listener.requestGoodsListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    LoggerUtils.e(TAG, "requestGoodsList.onFailure:"+msg);
                    listener.requestGoodsListFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    LoggerUtils.e(TAG, "requestGoodsList.onException:"+t.getMessage());
                    listener.requestGoodsListFailure("1002", t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestSignReward() {
        // The reward list is passed on unchanged to requestSignRewardSuccess.
        ResquestManager.getInstance().iApiServer().requestSignReward(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<List<SignRewardInfo>>() {
            @Override
            protected void onSuccess(List<SignRewardInfo> data, String detail) {
                if (listener != null) {
                    listener.requestSignRewardSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestSignRewardFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestSignRewardFailure("1002", t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestSignToday() {
        // Today's sign-in state goes to its own success and failure callbacks.
        ResquestManager.getInstance().iApiServer().requestSignToday(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<SignTodayInfo>() {
            @Override
            protected void onSuccess(SignTodayInfo data, String detail) {
                if (listener != null) {
                    listener.requestSignTodaySuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestSignTodayFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestSignTodayFailure("1002", t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestSign(Object object) {
        // Posts a newly built SignBody together with the token, and passes the untyped response on
        // as Object.
        ResquestManager.getInstance().iApiServer().requestSign(JnbApp.getInstance().getUserToken(), new SignBody()).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String detail) {
                if (listener != null) {
                    listener.requestSignSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestSignFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestSignFailure("1002", t.getMessage());
                }
            }
        });
    }
}
