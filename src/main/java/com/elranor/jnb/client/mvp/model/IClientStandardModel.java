/*
 * Declares one standard request, given an Object tag and an int goods id.
 */
package com.elranor.jnb.client.mvp.model;

public interface IClientStandardModel {

    void requestStandard(Object tag, int goodsId);
}
