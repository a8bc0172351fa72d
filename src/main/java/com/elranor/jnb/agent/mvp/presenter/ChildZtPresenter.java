/*
 * Passes a single requestZt call from an IBaseLoadingView screen to ChildZtImpl and relays the
 * results back to that screen. The impl is handed this presenter as its listener, and each
 * callback checks mView first, so results that arrive after removeView are silently dropped.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.ChildZtImpl;
import com.elranor.jnb.agent.mvp.model.IChildZtModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;

public class ChildZtPresenter extends BasePresenter<IBaseLoadingView> implements IChildZtModel,IBaseListener{


    /**
     * Built during field initialization, which runs after the BasePresenter constructor returns.
     */
    private ChildZtImpl model = new ChildZtImpl(this);

    public ChildZtPresenter(IBaseLoadingView iView) {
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

    @Override
    public void requestZt(Object token) {
        if (model!=null){
            model.requestZt(token);
        }
    }
}
