/*
 * Single request implemented by ChildCgPresenter, which forwards its argument to ChildCgImpl.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IChildCgModel {
    void requestCg(Object model);
}
