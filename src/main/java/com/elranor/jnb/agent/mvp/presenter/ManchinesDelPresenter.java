/*
 * Pages through device data for an IBaseLoadMoreView screen via MachinesDelImpl. requestDevice
 * passes a token, a type and a page number to the impl. The impl holds this presenter as its
 * IBaseLoadMoreListener and replies through the generic or load-more callbacks, which reach the
 * view only while mView is set.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.MachinesDelImpl;
import com.elranor.jnb.agent.mvp.model.IMachinesDelModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public class ManchinesDelPresenter extends BasePresenter<IBaseLoadMoreView> implements IMachinesDelModel,IBaseLoadMoreListener {

    private MachinesDelImpl model = new MachinesDelImpl(this);

    public ManchinesDelPresenter(IBaseLoadMoreView iView) {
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
    public void requestLoadMoreSuccess(Object obj) {
        if (mView!=null){
            mView.requestLoadMoreSuccess(obj);
        }
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        if (mView!=null){
            mView.requestLoadMoreFailure(code,msg);
        }
    }

    /**
     * A loading message appears only when pager is 1; later pages load without one, and type is
     * forwarded without being checked.
     */
    @Override
    public void requestDevice(Object token, int type, int pager) {
        if (pager == 1){
            if (mView!=null){
                mView.requestLoading("获取中...");
            }
        }
        if (model!=null){
            model.requestDevice(token, type, pager);
        }
    }
}
