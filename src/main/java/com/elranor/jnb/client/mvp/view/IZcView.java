/*
 * Adds ZcList success/failure callbacks, plus requestRzAdapterData, which takes a payload and has
 * no failure counterpart.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public interface IZcView extends IBaseLoadMoreView {

    void requestRzAdapterData(Object object);

    void requestZcListSuccess(Object object);

    void requestZcListFailure(String code, String msg);

}
