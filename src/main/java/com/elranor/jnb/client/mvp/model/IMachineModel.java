/*
 * Requests machines by page and declares unbind, child and Hb requests, each given an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IMachineModel {

    void requestMachines(Object tag, int page);

   void requestUnBind(Object tag);

   void requestMachinesChild(Object tag);

   void requestMachinesHb(Object tag);
}
