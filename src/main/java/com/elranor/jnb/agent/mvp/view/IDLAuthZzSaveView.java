/*
 * Loading view that receives one user Cid info result: data, or a failure code and message.
 */
package com.elranor.jnb.agent.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadingView;

public interface IDLAuthZzSaveView extends IBaseLoadingView {
    void requestUserCidInfoSuccess(Object data);

    void requestUserCidInfoFailure(String code, String msg);
}
