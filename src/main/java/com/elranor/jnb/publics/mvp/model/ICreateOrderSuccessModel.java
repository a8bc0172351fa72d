/*
 * Declares a single request for shop recommendations, taking an untyped argument.
 */
package com.elranor.jnb.publics.mvp.model;

public interface ICreateOrderSuccessModel {

    void requestShopsRecommend(Object object);
}
