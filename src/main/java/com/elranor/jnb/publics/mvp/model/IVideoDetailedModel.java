/*
 * Implemented by VideoDetailedImpl: one detail request and one list request, each with an untyped
 * argument.
 */
package com.elranor.jnb.publics.mvp.model;

public interface IVideoDetailedModel {

    void requestDetailed(Object object);

    void requestVideoOther(Object object);
}
