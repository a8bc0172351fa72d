/*
 * Adds Zc list callbacks and an adapter-data callback to the paged callbacks from
 * IBaseLoadMoreListener.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseLoadMoreListener;

public interface IZcListener extends IBaseLoadMoreListener {

    /**
     * This callback has no failure partner; it only hands over an Object.
     */
    void requestRzAdapterData(Object obj);

    void requestZcListSuccess(Object obj);

    void requestZcListFailure(String code,String msg);
}
