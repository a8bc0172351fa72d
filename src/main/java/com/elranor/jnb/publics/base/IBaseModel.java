package com.elranor.jnb.publics.base;

/**
 * A model with a single request.
 */
public interface IBaseModel {
    void requestData(Object params);
}
