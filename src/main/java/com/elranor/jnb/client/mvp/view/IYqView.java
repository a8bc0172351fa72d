/*
 * Adds YqTotal and YqList success/failure callbacks to the load-more view contract it extends.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public interface IYqView extends IBaseLoadMoreView {


    void requestYqTotalSuccess(Object object);

    void requestYqTotalFailure(String code, String msg);

    void requestYqListSuccess(Object object);

    void requestYqListFailure(String code, String msg);

}
