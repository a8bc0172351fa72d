package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.UserCardModelImpl;
import com.elranor.jnb.client.mvp.listener.IUserCidListener;
import com.elranor.jnb.client.mvp.model.IUserCidModel;
import com.elranor.jnb.client.mvp.view.IUserCidView;
import com.elranor.jnb.publics.base.BasePresenter;

/**
 *
 * 功能描述：用户身份处理
 *
 */
public class UserCidPresenter extends BasePresenter<IUserCidView> implements IUserCidModel, IUserCidListener {
    private UserCardModelImpl model;

    public UserCidPresenter(IUserCidView iUserCidView) {
        super(iUserCidView);
        // UserCardModelImpl receives this presenter as its IUserCidListener, so its results arrive
        // at the callbacks further down.
        model = new UserCardModelImpl(this);
    }

    @Override
    public void requestCidAuth(Object tag) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }

        if (model != null) {
            model.requestCidAuth(tag);
        }
    }

    @Override
    public void requestUserCidInfo(Object tag) {
        if (mView != null) {
            // Fetching uses "获取中..." while requestCidAuth uses "提交中...".
            mView.requestLoading("获取中...");
        }

        if (model != null) {
            model.requestUserCidInfo(tag);
        }
    }

    @Override
    protected void removeView() {
        // After this the four callbacks stop reaching the view, even if UserCardModelImpl still
        // answers.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object tag) {
        if (mView != null) {
            mView.requestSuccess(tag);
        }
    }

    @Override
    public void requestFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestFailure(tag, msg);
        }
    }

    @Override
    public void requestUserCidInfoSuccess(Object tag) {
        if (mView != null) {
            mView.requestUserCidInfoSuccess(tag);
        }
    }

    @Override
    public void requestUserCidInfoFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestUserCidInfoFailure(tag, msg);
        }
    }
}
