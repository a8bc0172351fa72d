/*
 * Base for models that send SMS codes; the code-login, password, registration and bind-phone
 * models extend it.
 */
package com.elranor.jnb.publics.mvp.model;

public interface ISmsModel {

    void requestSmsSend(Object object);
}
