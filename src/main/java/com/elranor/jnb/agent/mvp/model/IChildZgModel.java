/*
 * Single request implemented by ChildZgPresenter, which forwards its argument to ChildZgImpl.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IChildZgModel {
    void requestZg(Object model);
}
