/*
 * Declares requests to list, set as default and unbind banks, each given only an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IBankModel {

    void requestBankList(Object tag);

    void requestSetDefault(Object tag);

    void requestUnBindBank(Object tag);


}
