package com.elranor.jnb.publics.base;

/**
 * What a model reports back to its presenter.
 */
public interface IBaseListener {
    void requestSuccess(Object data);

    void requestFailure(String code, String msg);
}
