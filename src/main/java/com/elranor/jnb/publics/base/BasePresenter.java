package com.elranor.jnb.publics.base;

/**
 * Holds the view until the screen is destroyed; removeView then drops it so late results are lost.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    public void init() {
        if (mView != null) {
            mView.init();
            mView.initData();
            mView.initListener();
        }
    }

    protected abstract void removeView();
}
