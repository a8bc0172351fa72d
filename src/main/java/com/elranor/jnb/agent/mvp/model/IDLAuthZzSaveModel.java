/*
 * Two requests, each taking one untyped argument and returning nothing.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IDLAuthZzSaveModel {
    void requestZzSave(Object model);
    void requestUserCidInfo(Object model);
}
