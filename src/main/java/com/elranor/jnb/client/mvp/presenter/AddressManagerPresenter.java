/*
 * Bridges an address screen to AddressManagerImpl. requestAddress shows a loading message on the
 * attached view and then delegates to the model. The success and failure callbacks pass results
 * back to the view. The only shared state is the view held by BasePresenter as mView, and each
 * call checks it for null first.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.AddressManagerImpl;
import com.elranor.jnb.client.mvp.model.IAddressManagerModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseListener;
import com.elranor.jnb.publics.base.IBaseLoadingView;

/**
 *  地址管理
 */
public class AddressManagerPresenter extends BasePresenter<IBaseLoadingView> implements IAddressManagerModel, IBaseListener {

    private AddressManagerImpl model;
    public AddressManagerPresenter(IBaseLoadingView view) {
        super(view);
        // The presenter hands itself to the model, so the model's results can come back through
        // requestSuccess and requestFailure below.
        model = new AddressManagerImpl(this);
    }

    @Override
    protected void removeView() {
        // Once mView is cleared, every forwarding method here skips the view, so a result that
        // arrives later is dropped rather than delivered.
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
    public void requestAddress(Object object) {
        if (mView != null)
            mView.requestLoading("获取中...");
        if (model != null)
            model.requestAddress(object);
    }
}
