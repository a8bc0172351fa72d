package com.elranor.jnb.publics.base;

/**
 * What a paged model reports back for the pages after the first.
 */
public interface IBaseLoadMoreListener extends IBaseListener {
    void requestLoadMoreSuccess(Object data);

    void requestLoadMoreFailure(String code, String msg);
}
