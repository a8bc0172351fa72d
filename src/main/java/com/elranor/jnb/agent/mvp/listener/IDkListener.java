/*
 * Three success and failure pairs, for a list request, a submit and a detail request. Each
 * delivers either an Object payload or an error code with message, in addition to the inherited
 * base pair.
 */
package com.elranor.jnb.agent.mvp.listener;

import com.elranor.jnb.publics.base.IBaseListener;

/**
 * 类功能说明:代扣
 */
public interface IDkListener extends IBaseListener {

    /**
     * 信借列表
     *
     * @param data
     */
    void requestDkXjListSuccess(Object data);

    void requestDkXjListFailure(String errCode, String msg);

    /**
     * 代扣提交
     *
     * @param data
     */
    void requestPopoupSubmitSuccess(Object data);

    void requestPopoupSubmitFailure(String errCode, String msg);

    /**
     * 代扣未完成详情
     *
     * @param data
     */
    void requestDkFqSuccess(Object data);

    void requestDkFqFailure(String errCode, String msg);
}
