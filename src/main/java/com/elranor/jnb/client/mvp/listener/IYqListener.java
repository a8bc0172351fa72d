/*
 * Adds Yq total and Yq list callback pairs to the paged callbacks inherited from
 * IBaseLoadMoreListener.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseLoadMoreListener;

public interface IYqListener extends IBaseLoadMoreListener {

    void requestYqTotalSuccess(Object obj);

    void requestYqTotalFailure(String code,String msg);


    void requestYqListSuccess(Object obj);

    void requestYqListFailure(String code,String msg);

}
