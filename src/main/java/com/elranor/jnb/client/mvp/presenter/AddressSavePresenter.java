/*
 * Handles the save, update, delete and default requests for an address and delegates each to
 * AddressSaveImpl. That model receives this presenter at construction. Save, update and delete
 * first show a loading message when a view is attached. Each success or failure callback forwards
 * to the same-named method of IAddressSaveView only while mView is non-null, so after removeView
 * runs, late results are silently dropped.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.AddressSaveImpl;
import com.elranor.jnb.client.mvp.listener.IAddressSaveListener;
import com.elranor.jnb.client.mvp.model.IAddressSaveModel;
import com.elranor.jnb.client.mvp.view.IAddressSaveView;
import com.elranor.jnb.publics.base.BasePresenter;

public class AddressSavePresenter extends BasePresenter<IAddressSaveView> implements IAddressSaveModel, IAddressSaveListener {

    private AddressSaveImpl model;

    public AddressSavePresenter(IAddressSaveView view) {
        super(view);
        model = new AddressSaveImpl(this);
    }

    @Override
    protected void removeView() {
        // Clearing the view turns every callback below into a no-op. The model is kept, so
        // requests made afterwards still reach it but show no loading message.
        if (mView != null)
            mView = null;
    }

    @Override
    public void requestSuccess(Object baseBean) {
        if (mView != null)
            mView.requestSuccess(baseBean);
    }

    @Override
    public void requestFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestFailure(resultCode, errMsg);
    }

    @Override
    public void requestSaveSuccess(Object baseBean) {
        if (mView != null)
            mView.requestSaveSuccess(baseBean);
    }

    @Override
    public void requestSaveFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestSaveFailure(resultCode, errMsg);
    }

    @Override
    public void requestUpdateSuccess(Object baseBean) {
        if (mView != null)
            mView.requestUpdateSuccess(baseBean);
    }

    @Override
    public void requestUpdateFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestUpdateFailure(resultCode, errMsg);
    }

    @Override
    public void requestDeleteSuccess(Object baseBean) {
        if (mView != null)
            mView.requestDeleteSuccess(baseBean);
    }

    @Override
    public void requestDeleteFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestDeleteFailure(resultCode, errMsg);
    }

    @Override
    public void requestSave(Object object) {
        if (mView != null)
            mView.requestLoading("提交中...");
        if (model != null)
            model.requestSave(object);
    }

    @Override
    public void requestUpdate(Object object) {
        if (mView != null)
            mView.requestLoading("提交中...");
        if (model != null)
            model.requestUpdate(object);
    }

    @Override
    public void requestDelete(Object object) {
        if (mView != null)
            mView.requestLoading("删除中...");
        if (model != null)
            model.requestDelete(object);
    }

    /**
     * Unlike save, update and delete, this call shows no loading message before delegating, and no
     * callback in this class is named for its result.
     */
    @Override
    public void requestDefault(Object object) {
        if (model != null)
            model.requestDefault(object);
    }
}
