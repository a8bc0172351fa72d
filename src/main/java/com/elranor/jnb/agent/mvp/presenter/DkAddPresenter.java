/*
 * Backs an IDkAddView form with DkAddModelImpl. The view triggers lookups (requestTransfer, SN
 * list, price, user list, FqDate) and a final submit, and the presenter hands each one to the impl
 * unchanged. Results come back through paired Success/Failure listener methods for company, types,
 * models, SN list, price, user list and FqDate, plus the generic pair, and each is passed to the
 * same-named view method while mView is attached. Only requestSubmitDk shows a loading message;
 * the lookups run without one.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.DkAddModelImpl;
import com.elranor.jnb.agent.mvp.listener.IDkAddListener;
import com.elranor.jnb.agent.mvp.model.IDkAddModel;
import com.elranor.jnb.agent.mvp.view.IDkAddView;
import com.elranor.jnb.publics.base.BasePresenter;

public class DkAddPresenter extends BasePresenter<IDkAddView> implements IDkAddModel,IDkAddListener {

    /**
     * Initialized after the BasePresenter constructor returns, with this presenter as the
     * IDkAddListener the impl reports to.
     */
    private DkAddModelImpl model = new DkAddModelImpl(this);

    public DkAddPresenter(IDkAddView iView) {
        super(iView);
    }

    /**
     * After this, every forwarding method below becomes a no-op, so replies that arrive once the
     * screen is gone are discarded.
     */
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
     * Company, types and models results each have their own callback pair, so the view can tell
     * which lookup replied.
     */
    @Override
    public void requestCompanySuccess(Object obj) {
        if (mView!=null){
            mView.requestCompanySuccess(obj);
        }
    }

    @Override
    public void requestCompanyFailure(String code, String msg) {
        if (mView!=null){
            mView.requestCompanyFailure(code, msg);
        }
    }

    @Override
    public void requestTypesSuccess(Object obj) {
        if (mView!=null){
            mView.requestTypesSuccess(obj);
        }
    }

    @Override
    public void requestTypesFailure(String code, String msg) {
        if (mView!=null){
            mView.requestTypesFailure(code, msg);
        }
    }

    @Override
    public void requestModelsSuccess(Object obj) {
        if (mView!=null){
            mView.requestModelsSuccess(obj);
        }
    }

    @Override
    public void requestModelsFailure(String code, String msg) {
        if (mView!=null){
            mView.requestModelsFailure(code, msg);
        }
    }

    @Override
    public void requestDkSnListSuccess(Object obj) {
        if (mView!=null){
            mView.requestDkSnListSuccess(obj);
        }
    }

    @Override
    public void requestDkSnListFailure(String code, String msg) {
        if (mView!=null){
            mView.requestDkSnListFailure(code, msg);
        }
    }

    @Override
    public void requestDkPriceSuccess(Object obj) {
        if (mView!=null){
            mView.requestDkPriceSuccess(obj);
        }
    }

    @Override
    public void requestDkPriceFailure(String code, String msg) {
        if (mView!=null){
            mView.requestDkPriceFailure(code, msg);
        }
    }

    @Override
    public void requestDkUserListSuccess(Object obj) {
        if (mView!=null){
            mView.requestDkUserListSuccess(obj);
        }
    }

    @Override
    public void requestDkUserListFailure(String code, String msg) {
        if (mView!=null){
            mView.requestDkUserListFailure(code, msg);
        }
    }

    @Override
    public void requestDkFqDateSuccess(Object obj) {
        if (mView!=null){
            mView.requestDkFqDateSuccess(obj);
        }
    }

    @Override
    public void requestDkFqDateFailure(String code, String msg) {
        if (mView!=null){
            mView.requestDkFqDateFailure(code, msg);
        }
    }

    /**
     * The what code is passed through untouched, and this presenter never inspects it, so its
     * meaning lies with the impl.
     */
    @Override
    public void requestTransfer(Object token, int what) {
        if (model!=null){
            model.requestTransfer(token, what);
        }
    }

    @Override
    public void requestDkSnList(Object token) {
        if (model!=null){
            model.requestDkSnList(token);
        }
    }

    @Override
    public void requestDkPrice(Object token) {
        if (model!=null){
            model.requestDkPrice(token);
        }
    }

    /**
     * Takes no token, unlike the other requests here.
     */
    @Override
    public void requestDkUserList() {
        if (model!=null){
            model.requestDkUserList();
        }
    }

    @Override
    public void requestDkFqDate(Object token) {
        if (model!=null){
            model.requestDkFqDate(token);
        }
    }

    /**
     * This is the only request in this presenter that puts the view into a loading state before
     * the impl is called.
     */
    @Override
    public void requestSubmitDk(Object token) {
        if (mView!=null){
            mView.requestLoading("申请中...");
        }
        if (model!=null){
            model.requestSubmitDk(token);
        }
    }
}
