/*
 * Paged POS request taking pay_type and a page number, returning nothing directly.
 */
package com.elranor.jnb.agent.mvp.model;

public interface IPosManagerModel {
    void requestPos(Object pay_type, int page);
}
