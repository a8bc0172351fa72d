/*
 * Adds a registration request to the inherited SMS-send request.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IRegisterModel extends ISmsModel {

    void requestRegister(Object object);
}
