/*
 * Loads paged data for an IBaseLoadMoreView screen through InvitationImpl. requestInv passes a
 * token and a page number to the impl, which holds this presenter as its IBaseLoadMoreListener.
 * Results return through the generic pair and the load-more pair, and each is forwarded while
 * mView is still attached.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.InvitationImpl;
import com.elranor.jnb.agent.mvp.model.IInvitationModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public class InvitationPresenter extends BasePresenter<IBaseLoadMoreView> implements IInvitationModel,IBaseLoadMoreListener {


    private InvitationImpl model = new InvitationImpl(this);

    public InvitationPresenter(IBaseLoadMoreView iView) {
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
     * Only the first page shows a loading message: pager 1 shows the fetching message, while pager
     * 2 or 3 skip it, and the page number goes to the impl either way.
     */
    @Override
    public void requestInv(Object token, int pager) {
        if (pager == 1){
            if (mView!=null){
                mView.requestLoading("获取中...");
            }
        }
        if (model!=null){
            model.requestInv(token, pager);
        }
    }
}
