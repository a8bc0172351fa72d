/*
 * Receives the user Cid info result: an untyped payload on success, a code and message on failure.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IUserCidView extends IBaseLoadingView {
    void requestUserCidInfoSuccess(Object object);

    void requestUserCidInfoFailure(String code, String msg);
}
