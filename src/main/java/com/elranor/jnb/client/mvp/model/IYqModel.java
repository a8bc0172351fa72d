/*
 * Declares Yq total and Yq data requests with no argument, plus a paged Yq list request.
 */
package com.elranor.jnb.client.mvp.model;

public interface IYqModel {

    void requestYqTotal();

    void requestYqList(Object tag,int page);

    void requestYqData();
}
