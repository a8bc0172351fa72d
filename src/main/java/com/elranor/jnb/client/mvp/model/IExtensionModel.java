/*
 * Declares one extension request that takes no argument.
 */
package com.elranor.jnb.client.mvp.model;

public interface IExtensionModel {

    void requestExtension();
}
