/*
 * Marker view for the article screen that adds nothing to IBaseLoadMoreView.
 */
package com.elranor.jnb.publics.mvp.view;

import com.elranor.jnb.publics.base.IBaseLoadMoreView;

public interface IArticleView extends IBaseLoadMoreView {
}
