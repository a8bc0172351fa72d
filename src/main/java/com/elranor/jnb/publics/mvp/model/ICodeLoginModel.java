/*
 * Adds code login to the SMS-send request inherited from ISmsModel.
 */
package com.elranor.jnb.publics.mvp.model;

public interface ICodeLoginModel extends ISmsModel {

    void requestCodeLogin(Object object);
}
