/*
 * Acts as the go-between for the Me screen. Each IMeModel request is forwarded to a MeImpl built
 * in the constructor. MeImpl reports back through this object's IMeListener methods, which hand
 * the results to the view held in mView. The only shared state is mView and model. Once removeView
 * clears mView, every callback still arriving from MeImpl is dropped by its null check.
 * requestUpNicName, requestBindInvCode and requestFindPass ask the view for a "提交中..." loading
 * state before delegating; the other requests call the model without touching the view.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.MeImpl;
import com.elranor.jnb.client.mvp.listener.IMeListener;
import com.elranor.jnb.client.mvp.model.IMeModel;
import com.elranor.jnb.client.mvp.view.IMeView;
import com.elranor.jnb.publics.base.BasePresenter;

/**
 *
 * 功能描述：Me业务数据处理
 *
 */
public class MePresenter extends BasePresenter<IMeView> implements IMeModel, IMeListener {
    /**
     * Set once in the constructor and never reassigned in this class, so the null checks around it
     * in the request methods pass after construction.
     */
    private MeImpl model;

    public MePresenter(IMeView iMeView) {
        super(iMeView);
        // Passing this makes the presenter MeImpl's listener, so the success and failure methods
        // below are reached from MeImpl rather than from the view.
        model = new MeImpl(this);
    }

    @Override
    protected void removeView() {
        // After this every callback below becomes a no-op, so responses that land after the view
        // is gone do not touch it; the model reference is kept.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object tag) {
        // Every callback here follows the same pattern: check mView, then forward tag unchanged
        // (or tag and msg for failures) to the view method of the same name.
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
    public void requestUserWalletSuccess(Object tag) {
        if (mView != null) {
            mView.requestUserWalletSuccess(tag);
        }
    }

    @Override
    public void requestUserWalleFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestUserWalleFailure(tag, msg);
        }
    }

    @Override
    public void requestSendSmsSuccess(Object tag) {
        if (mView != null) {
            mView.requestSendSmsSuccess(tag);
        }
    }

    @Override
    public void requestSendSmsFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestSendSmsFailure(tag, msg);
        }
    }

    @Override
    public void requestBindPhoneSuccess(Object tag) {
        if (mView != null) {
            mView.requestBindPhoneSuccess(tag);
        }
    }

    @Override
    public void requestBindPhoneFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestBindPhoneFailure(tag, msg);
        }
    }

    @Override
    public void requestBindInvCodeSuccess(Object tag) {
        if (mView != null) {
            mView.requestBindInvCodeSuccess(tag);
        }
    }

    @Override
    public void requestBindInvCodeFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestBindInvCodeFailure(tag, msg);
        }
    }

    @Override
    public void requestUserSignSuccess(Object tag) {
        if (mView != null) {
            mView.requestUserSignSuccess(tag);
        }
    }

    @Override
    public void requestUserSignFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestUserSignFailure(tag, msg);
        }
    }

    @Override
    public void requestUpNicNameSuccess(Object tag) {
        if (mView != null) {
            mView.requestUpNicNameSuccess(tag);
        }
    }

    @Override
    public void requestUpNicNameFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestUpNicNameFailure(tag, msg);
        }
    }

    @Override
    public void requestFindPassSuccess(Object tag) {
        if (mView != null) {
            mView.requestFindPassSuccess(tag);
        }
    }

    @Override
    public void requestFindPassFailure(String tag, String msg) {
        if (mView != null) {
            mView.requestFindPassFailure(tag, msg);
        }
    }

    @Override
    public void requestUserWallet() {
        if (model != null) {
            // requestUserWallet, requestUserInfo, requestBindPhone, requestUserSign and
            // requestSmsSend all start without asking the view for a loading state.
            model.requestUserWallet();
        }
    }

    @Override
    public void requestUserInfo() {
        if (model != null) {
            model.requestUserInfo();
        }
    }

    @Override
    public void requestBindPhone(Object tag) {
        if (model != null) {
            model.requestBindPhone(tag);
        }
    }

    @Override
    public void requestUpNicName(Object tag) {
        if (mView != null) {
            // The loading state is requested before the model call, so even if MeImpl answers at
            // once the view sees loading first and the result second.
            mView.requestLoading("提交中...");
        }

        if (model != null) {
            model.requestUpNicName(tag);
        }
    }

    @Override
    public void requestBindInvCode(Object tag) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }

        if (model != null) {
            model.requestBindInvCode(tag);
        }
    }

    @Override
    public void requestFindPass(Object tag) {
        if (mView != null) {
            mView.requestLoading("提交中...");
        }

        if (model != null) {
            model.requestFindPass(tag);
        }
    }

    @Override
    public void requestUserSign(Object tag) {
        if (model != null) {
            model.requestUserSign(tag);
        }
    }

    @Override
    public void requestSmsSend(Object tag) {
        if (model != null) {
            model.requestSmsSend(tag);
        }
    }
}
