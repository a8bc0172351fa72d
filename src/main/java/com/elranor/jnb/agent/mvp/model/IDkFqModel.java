/*
 * Single request, requestDkFq, which IDkModel also declares with the same signature.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IDkFqModel {

    void requestDkFq(Object model);
}
