/*
 * Connects an IDLAuthZzSaveView screen to DlAuthZzSaveImpl for saving Zz data and fetching user
 * Cid info. Requests go from the view through this presenter to the impl, which was given the
 * presenter as its listener. Replies come back through requestSuccess, requestFailure and the
 * UserCidInfo callbacks, and each is forwarded only while mView is set.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.DlAuthZzSaveImpl;
import com.elranor.jnb.agent.mvp.listener.IDLAuthZzSaveListener;
import com.elranor.jnb.agent.mvp.model.IDLAuthZzSaveModel;
import com.elranor.jnb.agent.mvp.view.IDLAuthZzSaveView;
import com.elranor.jnb.publics.base.BasePresenter;

public class DLAuthZzSavePresenter extends BasePresenter<IDLAuthZzSaveView> implements IDLAuthZzSaveModel,IDLAuthZzSaveListener {


    /**
     * Created with this presenter, so the impl can call the listener methods below.
     */
    private DlAuthZzSaveImpl model = new DlAuthZzSaveImpl(this);

    public DLAuthZzSavePresenter(IDLAuthZzSaveView iView) {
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
     * Shows a saving message before the request is handed to the impl.
     */
    @Override
    public void requestZzSave(Object token) {
        if (mView!=null){
            mView.requestLoading("保存中...");
        }
        if (model!=null){
            model.requestZzSave(token);
        }
    }

    /**
     * Unlike the save, this request runs without a loading message.
     */
    @Override
    public void requestUserCidInfo(Object token) {
        if (model!=null){
            model.requestUserCidInfo(token);
        }
    }

    @Override
    public void requestUserCidInfoSuccess(Object obj) {
        if (mView!=null){
            mView.requestUserCidInfoSuccess(obj);
        }
    }

    @Override
    public void requestUserCidInfoFailure(String code,String msg) {
        if (mView!=null){
            mView.requestUserCidInfoFailure(code,msg);
        }
    }
}
