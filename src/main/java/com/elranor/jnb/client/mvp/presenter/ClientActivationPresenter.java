/*
 * Requests activation data page by page through ClientActivationImpl. It forwards first-load and
 * load-more results to the shared IBaseLoadMoreView while mView is set, using separate success and
 * failure callbacks for each.
 */
package com.elranor.jnb.client.mvp.presenter;

import com.elranor.jnb.client.mvp.impl.ClientActivationImpl;
import com.elranor.jnb.client.mvp.model.IClientActivationModel;
import com.elranor.jnb.publics.base.BasePresenter;
import com.elranor.jnb.publics.base.IBaseLoadMoreListener;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public class ClientActivationPresenter extends BasePresenter<IBaseLoadMoreView> implements IClientActivationModel, IBaseLoadMoreListener {

    private ClientActivationImpl model;

    public ClientActivationPresenter(IBaseLoadMoreView view) {
        super(view);
        model = new ClientActivationImpl(this);
    }

    @Override
    protected void removeView() {
        // After this runs, the four callbacks skip the view, so pages that arrive late are
        // discarded.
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
    public void requestLoadMoreSuccess(Object baseBean) {
        if (mView != null)
            mView.requestLoadMoreSuccess(baseBean);
    }

    @Override
    public void requestLoadMoreFailure(String resultCode, String errMsg) {
        if (mView != null)
            mView.requestLoadMoreFailure(resultCode, errMsg);
    }

    /**
     * Only page 1 shows the loading message; for currentPage 2 and beyond, the request goes to the
     * model without it. The caller supplies the page number, and it passes through unchanged.
     */
    @Override
    public void requestActivation(Object object, int currentPage) {
        if (currentPage == 1 && mView != null)
            mView.requestLoading("获取中...");
        if (model != null)
            model.requestActivation(object, currentPage);
    }
}
