/*
 * Adds no methods, so article screens get results only through the load-more listener callbacks.
 */
package com.elranor.jnb.publics.mvp.listener;

import com.elranor.jnb.publics.base.IBaseLoadMoreListener;

public interface IArticleListener extends IBaseLoadMoreListener {
}
