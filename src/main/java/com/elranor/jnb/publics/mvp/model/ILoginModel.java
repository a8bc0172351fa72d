/*
 * Declares two login requests: a regular one and a WeChat one.
 */
package com.elranor.jnb.publics.mvp.model;

public interface ILoginModel {

    void requestLogin(Object object);

    void requestWeichatLogin(Object object);
}
