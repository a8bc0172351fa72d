/*
 * Adds unbind, child and Hb callback pairs to the paged callbacks inherited from
 * IBaseLoadMoreListener. IMachineModel's requestUnBind, requestMachinesChild and requestMachinesHb
 * have matching names.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseLoadMoreListener;

public interface IMachinesListener  extends IBaseLoadMoreListener {

    void requestUnBindSuccess(Object obj);

    void requestUnBindFailure(String code,String msg);

    void requestMachinesChildSuccess(Object obj);

    void requestMachinesChildFailure(String code,String msg);

    void requestMachinesHbSuccess(Object obj);

    void requestMachinesHbFailure(String code,String msg);
}
