/*
 * Declares save, update, delete and default requests, each given only an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IAddressSaveModel {

    void requestSave(Object tag);

    void requestUpdate(Object tag);

    void requestDelete(Object tag);

    void requestDefault(Object tag);
}
