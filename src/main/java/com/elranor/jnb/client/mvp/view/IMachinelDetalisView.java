/*
 * Declares no callbacks of its own; implementers get only those of IBaseLoadMoreView.
 */
package com.elranor.jnb.client.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public interface IMachinelDetalisView extends IBaseLoadMoreView {



}
