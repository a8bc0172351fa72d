/*
 * Single request taking one untyped argument and returning nothing.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IDkHkModel {

    void requestDkHk(Object model);
}
