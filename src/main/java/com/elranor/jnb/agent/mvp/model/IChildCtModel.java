/*
 * Single request implemented by ChildCtPresenter, which forwards its argument to ChildCtImpl.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IChildCtModel {
    void requestCt(Object model);
}
