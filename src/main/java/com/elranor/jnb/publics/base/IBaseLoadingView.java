package com.elranor.jnb.publics.base;

/**
 * A screen that shows a loading state and then one request's success or failure.
 */
public interface IBaseLoadingView extends IBaseView {
    void requestLoading(String msg);

    void requestSuccess(Object data);

    void requestFailure(String code, String msg);
}
