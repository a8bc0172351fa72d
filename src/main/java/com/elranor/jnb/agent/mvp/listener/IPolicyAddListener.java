/*
 * Separate success and failure callbacks for adding, deleting and editing, so an implementer can
 * tell which of the three operations finished. All payloads are untyped Objects, and failures
 * carry an error code and message.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

/**
 * 类功能说明:增删改
 */
public interface IPolicyAddListener extends IBaseListener {

    /**
     * 增
     *
     * @param data
     */
    void requestAddSuccess(Object data);

    void requestAddFailure(String errCode, String msg);


    /**
     * 删
     *
     * @param data
     */
    void requestDeleteSuccess(Object data);

    void requestDeleteFailure(String errCode, String msg);

    /**
     * 改
     *
     * @param data
     */
    void requestEditSuccess(Object data);

    void requestEditFailure(String errCode, String msg);
}
