/*
 * Declares a user Cid info request and a Cid auth request, each given an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IUserCidModel {

    void requestUserCidInfo(Object tag);

    void requestCidAuth(Object tag);
}
