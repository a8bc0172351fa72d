/*
 * Serves an IMeProfitView screen with two requests, a profit fetch and a withdrawal, and routes
 * both to MeProfitImpl after a loading message is shown. The impl reports back through this
 * presenter as its IMeProfitListener, using the generic requestSuccess/requestFailure pair and a
 * separate withdraw pair. All replies are forwarded only while mView is attached.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.MeProfitImpl;
import com.elranor.jnb.agent.mvp.listener.IMeProfitListener;
import com.elranor.jnb.agent.mvp.model.IMeProfitModel;
import com.elranor.jnb.agent.mvp.view.IMeProfitView;
import com.elranor.jnb.publics.base.BasePresenter;

public class MeProfitPresenter extends BasePresenter<IMeProfitView> implements IMeProfitModel,IMeProfitListener {

    private MeProfitImpl model = new MeProfitImpl(this);

    public MeProfitPresenter(IMeProfitView iView) {
        super(iView);
    }

    @Override
    protected void removeView() {
        if (mView!=null){
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object obj) {
        if (mView!=null){
            mView.requestSuccess(obj);
        }
    }

    @Override
    public void requestFailure(String code,String msg) {
        if (mView!=null){
            mView.requestFailure(code,msg);
        }
    }

    /**
     * Withdraw results have their own callbacks, so the view can handle them apart from
     * requestSuccess.
     */
    @Override
    public void requestWithdrawSuccess(Object obj) {
        if (mView!=null){
            mView.requestWithdrawSuccess(obj);
        }
    }

    @Override
    public void requestWithdrawFailure(String code, String msg) {
        if (mView!=null){
            mView.requestWithdrawFailure(code, msg);
        }
    }

    @Override
    public void requestProfit(Object token) {
        if (mView!=null){
            mView.requestLoading("获取中...");
        }
        if (model!=null){
            model.requestProfit(token);
        }
    }

    /**
     * Shows its own applying message, distinct from the fetching message of requestProfit.
     */
    @Override
    public void requestWithdraw(Object token) {
        if (mView!=null){
            mView.requestLoading("申请中...");
        }
        if (model!=null){
            model.requestWithdraw(token);
        }
    }
}
