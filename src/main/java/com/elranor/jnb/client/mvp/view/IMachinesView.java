/*
 * Adds three success/failure callback pairs, for the MachinesChild, MachinesHb and UnBind
 * requests, to the load-more view contract it extends.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public interface IMachinesView extends IBaseLoadMoreView {

    void requestMachinesChildSuccess(Object object);

    void requestMachinesChildFailure(String code, String msg);

    void requestMachinesHbSuccess(Object object);

    void requestMachinesHbFailure(String code, String msg);

    void requestUnBindSuccess(Object object);

    void requestUnBindFailure(String code, String msg);

}
