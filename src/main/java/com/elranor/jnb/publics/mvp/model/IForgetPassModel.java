/*
 * Adds a password-recovery request to the inherited SMS-send request.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IForgetPassModel extends ISmsModel {

    void requestFindPass(Object object);
}
