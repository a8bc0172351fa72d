package com.elranor.jnb.publics.base;

/**
 * A paged screen: the first page arrives through requestSuccess, later pages through these.
 */
public interface IBaseLoadMoreView extends IBaseLoadingView {
    void requestLoadMoreSuccess(Object data);

    void requestLoadMoreFailure(String code, String msg);
}
