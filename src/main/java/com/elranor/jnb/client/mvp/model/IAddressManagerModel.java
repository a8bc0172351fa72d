/*
 * Declares one address request, identified by an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IAddressManagerModel {

    void requestAddress(Object tag);


}
