/*
 * Declares a search request and a bind request, each given only an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IMachineAddModel {

    void requestSearch(Object tag);

    void requestBind(Object tag);
}
