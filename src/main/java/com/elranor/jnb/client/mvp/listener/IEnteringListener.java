/*
 * Callbacks that add a success and a failure report for entering data to the base load-more
 * callbacks.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseLoadMoreListener;

public interface IEnteringListener extends IBaseLoadMoreListener {
    public void requestEnteringSuccess(Object response);

    public void requestEnteringFailure(String code, String message);
}
