package com.elranor.jnb.publics.base;

/**
 * Presenter for screens that make no request of their own.
 */
public class Presenter extends BasePresenter<IBaseView> {

    public Presenter(IBaseView view) {
        super(view);
    }

    @Override
    protected void removeView() {
        mView = null;
    }
}
