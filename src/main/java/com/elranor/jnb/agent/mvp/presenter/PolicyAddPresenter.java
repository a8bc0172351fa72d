/*
 * Handles detail, add, edit and delete requests for an IPolicyAddView screen by showing a loading
 * message and handing the token to PolicyAddImpl. Each of the four requests shows its own message:
 * fetching, submitting, modifying or deleting. The impl gets this presenter as its
 * IPolicyAddListener and replies through the generic pair or the add, edit and delete pairs. Every
 * reply is forwarded to the same-named view method only while mView is set, and removeView clears
 * it.
 */
package com.elranor.jnb.agent.mvp.presenter;

import com.elranor.jnb.agent.mvp.impl.PolicyAddImpl;
import com.elranor.jnb.agent.mvp.listener.IPolicyAddListener;
import com.elranor.jnb.agent.mvp.model.IPolicyAddModel;
import com.elranor.jnb.agent.mvp.view.IPolicyAddView;
import com.elranor.jnb.publics.base.BasePresenter;

public class PolicyAddPresenter extends BasePresenter<IPolicyAddView> implements IPolicyAddModel,IPolicyAddListener {


    /**
     * Created during field initialization, after BasePresenter's constructor has returned, with
     * this presenter as its listener.
     */
    private PolicyAddImpl model = new PolicyAddImpl(this);

    public PolicyAddPresenter(IPolicyAddView iView) {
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
    public void requestAddSuccess(Object obj) {
        if (mView!=null){
            mView.requestAddSuccess(obj);
        }
    }

    @Override
    public void requestAddFailure(String code, String msg) {
        if (mView!=null){
            mView.requestAddFailure(code, msg);
        }
    }

    @Override
    public void requestEditSuccess(Object obj) {
        if (mView!=null){
            mView.requestEditSuccess(obj);
        }
    }

    @Override
    public void requestEditFailure(String code, String msg) {
        if (mView!=null){
            mView.requestEditFailure(code, msg);
        }
    }

    @Override
    public void requestDeleteSuccess(Object obj) {
        if (mView!=null){
            mView.requestDeleteSuccess(obj);
        }
    }

    @Override
    public void requestDeleteFailure(String code, String msg) {
        if (mView!=null){
            mView.requestDeleteFailure(code, msg);
        }
    }

    /**
     * Unlike add, edit and delete, the detail fetch has no Success/Failure pair of its own in this
     * presenter.
     */
    @Override
    public void requestDetiled(Object token) {
        if (mView!=null){
            mView.requestLoading("获取中...");
        }
        if (model!=null){
            model.requestDetiled(token);
        }
    }

    @Override
    public void requestAdd(Object token) {
        if (mView!=null){
            mView.requestLoading("提交中...");
        }
        if (model!=null){
            model.requestAdd(token);
        }
    }

    @Override
    public void requestEdit(Object token) {
        if (mView!=null){
            mView.requestLoading("修改中...");
        }
        if (model!=null){
            model.requestEdit(token);
        }
    }

    /**
     * Loading is set before the impl call, so even a reply the impl delivers synchronously arrives
     * after it.
     */
    @Override
    public void requestDelete(Object token) {
        if (mView!=null){
            mView.requestLoading("删除中...");
        }
        if (model!=null){
            model.requestDelete(token);
        }
    }
}
