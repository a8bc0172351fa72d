/*
 * Requests one page of articles, with the page number passed apart from the query argument.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IArticleModel {

    void requestArticleList(Object object, int page);
}
