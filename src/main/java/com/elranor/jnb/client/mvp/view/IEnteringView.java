/*
 * Screen side of entering data: it receives the entering response or a failure code and message,
 * besides the load-more callbacks.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public interface IEnteringView extends IBaseLoadMoreView {
    public void requestEnteringSuccess(Object response);

    public void requestEnteringFailure(String code, String message);
}
