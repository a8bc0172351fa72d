/*
 * Mediates between an IDkView screen and DkModelImpl for the Sj and Xj lists, a Fq request and a
 * popup submit. Each request method forwards its token to the impl; the Fq and popup-submit
 * requests first show a loading message, while the two list requests do not. The impl holds this
 * presenter as its IDkListener and reports through paired Success/Failure methods, which reach the
 * view only while mView is set.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.DkModelImpl;
import com.elranor.jnb.agent.mvp.listener.IDkListener;
import com.elranor.jnb.agent.mvp.model.IDkModel;
import com.elranor.jnb.agent.mvp.view.IDkView;
import com.elranor.jnb.publics.base.BasePresenter;

public class DkPresenter extends BasePresenter<IDkView> implements IDkListener,IDkModel {

    /**
     * Created with this presenter after the base constructor has run, so the impl can report back
     * through the IDkListener methods.
     */
    private DkModelImpl model = new DkModelImpl(this);

    public DkPresenter(IDkView iView) {
        super(iView);
    }

    /**
     * Clearing mView turns every forwarding method below into a no-op.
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

    @Override
    public void requestDkXjListSuccess(Object obj) {
        if (mView!=null){
            mView.requestDkXjListSuccess(obj);
        }
    }

    @Override
    public void requestDkXjListFailure(String code, String msg) {
        if (mView!=null){
            mView.requestDkXjListFailure(code, msg);
        }
    }

    @Override
    public void requestDkFqSuccess(Object obj) {
        if (mView!=null){
            mView.requestDkFqSuccess(obj);
        }
    }

    @Override
    public void requestDkFqFailure(String code, String msg) {
        if (mView!=null){
            mView.requestDkFqFailure(code, msg);
        }
    }

    @Override
    public void requestPopoupSubmitSuccess(Object obj) {
        if (mView!=null){
            mView.requestPopoupSubmitSuccess(obj);
        }
    }

    @Override
    public void requestPopoupSubmitFailure(String code, String msg) {
        if (mView!=null){
            mView.requestPopoupSubmitFailure(code, msg);
        }
    }

    /**
     * Runs without a loading message, as does requestDkXjList below.
     */
    @Override
    public void requestDkSjList(Object token) {
        if (model!=null){
            model.requestDkSjList(token);
        }
    }

    @Override
    public void requestDkXjList(Object token) {
        if (model!=null){
            model.requestDkXjList(token);
        }
    }

    @Override
    public void requestDkFq(Object token) {
        if (mView!=null){
            mView.requestLoading("获取中...");
        }
        if (model!=null){
            model.requestDkFq(token);
        }
    }

    /**
     * Shows the submitting message before handing the token to the impl.
     */
    @Override
    public void requestPopoupSubmit(Object token) {
        if (mView!=null){
            mView.requestLoading("提交中...");
        }
        if (model!=null){
            model.requestPopoupSubmit(token);
        }
    }
}
