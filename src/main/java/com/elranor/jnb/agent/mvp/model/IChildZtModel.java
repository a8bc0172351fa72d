/*
 * Single request taking an untyped argument; it returns nothing, so any result arrives by another
 * path.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IChildZtModel {
    void requestZt(Object model);
}
