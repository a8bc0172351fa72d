/*
 * Forwards requestDkFq from an IBaseLoadingView screen to DkFqModelImpl with no loading message,
 * and relays the impl's generic success and failure results back. The impl is given this presenter
 * as its listener, and results are passed on only while mView is non-null, so nothing reaches the
 * view after removeView.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.DkFqModelImpl;
import com.elranor.jnb.agent.mvp.model.IDkFqModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;

public class DkFqPresenter extends BasePresenter<IBaseLoadingView> implements IBaseListener,IDkFqModel {

    private DkFqModelImpl model = new DkFqModelImpl(this);


    public DkFqPresenter(IBaseLoadingView iView) {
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
    public void requestDkFq(Object token) {
        if (model!=null){
            model.requestDkFq(token);
        }
    }
}
