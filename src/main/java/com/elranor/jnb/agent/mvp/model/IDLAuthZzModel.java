/*
 * Adds one request taking mbr_id to the IBaseQiNiuModel requests it extends.
 */
package com.elranor.jnb.agent.mvp.model;

import com.elranor.jnb.client.mvp.model.IBaseQiNiuModel;

public interface IDLAuthZzModel extends IBaseQiNiuModel {

    void requestZz(Object mbr_id);
}
