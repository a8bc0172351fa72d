/*
 * Declares one feedback request, with its input passed as an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IFeedbackModel {

    void requestFeedback(Object tag);
}
