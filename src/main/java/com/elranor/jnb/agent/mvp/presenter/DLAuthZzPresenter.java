/*
 * Drives a token, upload and Zz recognition flow for an IDLAuthZzView screen through DlAuthZzImpl.
 * The view calls the IDLAuthZzModel methods, and the presenter shows a loading message for the
 * upload and the recognition before handing each call to the impl. The impl gets this presenter as
 * its IDLAuthZzListtener, and each listener method forwards to the matching view method only while
 * mView is attached.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.DlAuthZzImpl;
import com.elranor.jnb.agent.mvp.listener.IDLAuthZzListtener;
import com.elranor.jnb.agent.mvp.model.IDLAuthZzModel;
import com.elranor.jnb.agent.mvp.view.IDLAuthZzView;
import com.elranor.jnb.publics.base.BasePresenter;

public class DLAuthZzPresenter extends BasePresenter<IDLAuthZzView> implements IDLAuthZzModel,IDLAuthZzListtener {

    private DlAuthZzImpl model = new DlAuthZzImpl(this);

    public DLAuthZzPresenter(IDLAuthZzView iView) {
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
     * Token errors reach the view through their own callback, kept apart from the generic
     * requestFailure.
     */
    @Override
    public void requestQiNiuTokenFailure(String code, String msg) {
        if (mView!=null){
            mView.requestQiNiuTokenFailure(code, msg);
        }
    }

    @Override
    public void requestAuthSuccess(Object obj) {
        if (mView!=null){
            mView.requestAuthSuccess(obj);
        }
    }

    @Override
    public void requestAuthFailure(String code, String msg) {
        if (mView!=null){
            mView.requestAuthFailure(code, msg);
        }
    }

    /**
     * No loading message is shown while fetching the token, unlike the upload and recognition
     * requests.
     */
    @Override
    public void requestGetQiNiuToken() {
        if (model!=null){
            model.requestGetQiNiuToken();
        }
    }

    @Override
    public void requestUnLoadPicture(Object token) {
        if (mView!=null){
            mView.requestLoading("上传中...");
        }
        if (model!=null){
            model.requestUnLoadPicture(token);
        }
    }

    @Override
    public void requestZz(Object token) {
        if (mView!=null){
            mView.requestLoading("识别中...");
        }
        if (model!=null){
            model.requestZz(token);
        }
    }
}
