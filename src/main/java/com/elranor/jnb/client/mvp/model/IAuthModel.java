/*
 * Declares token, picture upload, update and user-auth requests; only the token request takes no
 * argument.
 */
package com.elranor.jnb.client.mvp.model;

public interface IAuthModel {


    void requestGetQiNiuToken();

    void requestUnLoadPicture(Object tag);

    void requestUpdate(Object tag);

    void requestUserAuth(Object tag);
}
