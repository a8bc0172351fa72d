/*
 * Four requests; requestDkFq matches the one in IDkFqModel, so one class could serve both.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IDkModel {
    void requestDkSjList(Object model);
    void requestDkFq(Object model);
    void requestDkXjList(Object model);
    void requestPopoupSubmit(Object model);
}
