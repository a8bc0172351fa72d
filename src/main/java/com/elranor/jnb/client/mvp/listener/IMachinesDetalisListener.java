/*
 * Declares nothing of its own; every callback comes from IBaseLoadMoreListener.
 */
package com.elranor.jnb.client.mvp.listener;

import com.elranor.jnb.publics.base.IBaseLoadMoreListener;

public interface IMachinesDetalisListener extends IBaseLoadMoreListener {

}
