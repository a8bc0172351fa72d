/*
 * Declares a Zc request that takes no argument and a Zc list request given a tag and a page.
 */
package com.elranor.jnb.client.mvp.model;

public interface IZcModel {


    void requestZc();

    void requestZcList(Object tag,int page);
}
