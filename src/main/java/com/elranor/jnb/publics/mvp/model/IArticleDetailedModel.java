/*
 * Requests one article's details; the type of the argument is left to each implementation.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IArticleDetailedModel {

    void requestDetailed(Object object);
}
