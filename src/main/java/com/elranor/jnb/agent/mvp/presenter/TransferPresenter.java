/*
 * Connects an ITransferView form to TransferImpl. requestCompany asks for one page of companies,
 * and requestSubmit sends the form after showing a submitting prompt. The impl holds this
 * presenter as its ITransferListener and answers through four success/failure pairs: general,
 * company, types and models. Each pair goes to the view method of the same name, and is dropped
 * once removeView clears the view.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.TransferImpl;
import com.elranor.jnb.agent.mvp.listener.ITransferListener;
import com.elranor.jnb.agent.mvp.model.ITransferModel;
import com.elranor.jnb.agent.mvp.view.ITransferView;
import com.elranor.jnb.publics.base.BasePresenter;

public class TransferPresenter extends BasePresenter<ITransferView> implements ITransferModel,ITransferListener {
    public TransferPresenter(ITransferView iTransferView) {
        super(iTransferView);
    }
    /**
     * Runs after super(iTransferView) completes, so the impl is constructed with a presenter whose
     * view is already set.
     */
    private TransferImpl model=new TransferImpl(this);
    @Override
    protected void removeView() {
        if (mView!=null)
            mView=null;
    }

    @Override
    public void requestSuccess(Object data) {
        if (mView!=null)
            mView.requestSuccess(data);
    }

    @Override
    public void requestFailure(String code, String message) {
        if (mView!=null)
            mView.requestFailure(code,message);
    }

    @Override
    public void requestCompanySuccess(Object data) {
        if (mView!=null)
            mView.requestCompanySuccess(data);
    }

    @Override
    public void requestCompanyFailure(String code, String message) {
        if (mView!=null)
            mView.requestCompanyFailure(code,message);
    }

    @Override
    public void requestTypesSuccess(Object data) {
        if (mView!=null)
            mView.requestTypesSuccess(data);
    }

    @Override
    public void requestTypesFailure(String code, String message) {
        if (mView!=null)
            mView.requestTypesFailure(code,message);
    }

    @Override
    public void requestModelsSuccess(Object data) {
        if (mView!=null)
            mView.requestModelsSuccess(data);
    }

    @Override
    public void requestModelsFailure(String code, String message) {
        if (mView!=null)
            mView.requestModelsFailure(code,message);
    }

    @Override
    public void requestCompany(Object obj, int page) {
        if (model!=null)
            model.requestCompany(obj,page);
    }

    @Override
    public void requestSubmit(Object obj) {
        // The prompt is shown before the hand-off, so the view is already busy when a callback
        // arrives.
        if (mView!=null)
            mView.requestLoading("提交中...");
        if (model!=null)
            model.requestSubmit(obj);
    }
}
