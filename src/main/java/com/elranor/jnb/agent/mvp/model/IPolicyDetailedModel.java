/*
 * Single detail request, spelled requestDetiled, which IPolicyAddModel also declares.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IPolicyDetailedModel {

    void requestDetiled(Object model);
}
