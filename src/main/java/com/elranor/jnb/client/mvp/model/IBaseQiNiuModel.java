/*
 * Declares a token request with no arguments and a picture upload request given an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IBaseQiNiuModel {


    void requestGetQiNiuToken();

    void requestUnLoadPicture(Object tag);


}
