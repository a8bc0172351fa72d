/*
 * Declares one activation request, given an Object tag and an int type.
 */
package com.elranor.jnb.client.mvp.model;

public interface IClientActivationModel {

    void requestActivation(Object tag, int type);
}
