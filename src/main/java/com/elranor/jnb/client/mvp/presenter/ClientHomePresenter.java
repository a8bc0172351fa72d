/*
 * Presenter for the client home screen, sitting between an IClientHomeView and a ClientHomeImpl
 * model. Calls from the view, such as requestHomeBanner or requestSign, go to the model with their
 * arguments unchanged. The model reports back through the listener methods here, and each one
 * relays a success or failure to the matching view method. The view reference mView is the only
 * state the two directions share. Once removeView clears it, every relay drops its result, so late
 * replies touch nothing. No request in this class shows a loading state before it is forwarded.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.ClientHomeImpl;
import com.elranor.jnb.client.mvp.listener.IClientHomeListener;
import com.elranor.jnb.client.mvp.model.IClientHomeModel;
import com.elranor.jnb.client.mvp.view.IClientHomeView;
import com.elranor.jnb.publics.base.BasePresenter;

public class ClientHomePresenter extends BasePresenter<IClientHomeView> implements IClientHomeModel,IClientHomeListener{

    /**
     * Created once in the constructor and never reassigned in this class; every request method
     * below only forwards to it.
     */
    private ClientHomeImpl model;

    public ClientHomePresenter(IClientHomeView view) {
        super(view);
        // Passing this makes the presenter the model's callback target, which wires the model's
        // results into the relay methods of this class.
        model = new ClientHomeImpl(this);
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
    public void requestCarouselMsgSuccess(Object data) {
        if (mView != null) {
            mView.requestCarouselMsgSuccess(data);
        }
    }

    @Override
    public void requestCarouselMsgFailure(String code, String msg) {
        if (mView != null) {
            mView.requestCarouselMsgFailure(code, msg);
        }
    }

    @Override
    public void requestBannerSuccess(Object data) {
        if (mView != null) {
            mView.requestBannerSuccess(data);
        }
    }

    @Override
    public void requestBannerFailure(String code, String msg) {
        if (mView != null) {
            mView.requestBannerFailure(code, msg);
        }
    }

    @Override
    public void requestHomeMsgSuccess(Object data) {
        if (mView != null) {
            mView.requestHomeMsgSuccess(data);
        }
    }

    @Override
    public void requestHomeMsgFailure(String code, String msg) {
        if (mView != null) {
            mView.requestHomeMsgFailure(code, msg);
        }
    }

    @Override
    public void requestPopoupActivitySuccess(Object data) {
        if (mView != null) {
            mView.requestPopoupActivitySuccess(data);
        }
    }

    @Override
    public void requestPopoupActivityFailure(String code, String msg) {
        if (mView != null) {
            mView.requestPopoupActivityFailure(code, msg);
        }
    }

    @Override
    public void requestGoodsListSuccess(Object data) {
        if (mView != null) {
            mView.requestGoodsListSuccess(data);
        }
    }

    @Override
    public void requestGoodsListFailure(String code, String msg) {
        if (mView != null) {
            mView.requestGoodsListFailure(code, msg);
        }
    }

    @Override
    public void requestSignRewardSuccess(Object data) {
        if (mView != null) {
            mView.requestSignRewardSuccess(data);
        }
    }

    @Override
    public void requestSignRewardFailure(String code, String msg) {
        if (mView != null) {
            mView.requestSignRewardFailure(code, msg);
        }
    }

    @Override
    public void requestSignTodaySuccess(Object data) {
        if (mView != null) {
            mView.requestSignTodaySuccess(data);
        }
    }

    @Override
    public void requestSignTodayFailure(String code, String msg) {
        if (mView != null) {
            mView.requestSignTodayFailure(code, msg);
        }
    }

    @Override
    public void requestSignSuccess(Object data) {
        if (mView != null) {
            mView.requestSignSuccess(data);
        }
    }

    @Override
    public void requestSignFailure(String code, String msg) {
        if (mView != null) {
            mView.requestSignFailure(code, msg);
        }
    }


    @Override
    public void requestHomeBanner(Object params) {
        if (model != null) {
            model.requestHomeBanner(params);
        }
    }

    @Override
    public void requestHomeMsg() {
        if (model != null) {
            model.requestHomeMsg();
        }
    }

    @Override
    public void requestCarouselMsg() {
        if (model != null) {
            model.requestCarouselMsg();
        }
    }

    @Override
    public void requestPopoupActivity(Object params) {
        if (model != null) {
            model.requestPopoupActivity(params);
        }
    }

    @Override
    public void requestBalance(Object params) {
        if (model != null) {
            model.requestBalance(params);
        }
    }

    @Override
    public void requestGoodsList(Object params) {
        if (model != null) {
            model.requestGoodsList(params);
        }
    }

    @Override
    public void requestSignReward() {
        if (model != null) {
            model.requestSignReward();
        }
    }

    @Override
    public void requestSignToday() {
        if (model != null) {
            model.requestSignToday();
        }
    }

    @Override
    public void requestSign(Object params) {
        if (model != null) {
            model.requestSign(params);
        }
    }


}
