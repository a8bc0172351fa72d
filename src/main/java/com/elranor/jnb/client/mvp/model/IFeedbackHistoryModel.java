/*
 * Declares one feedback-history request, given an Object tag.
 */
package com.elranor.jnb.client.mvp.model;

public interface IFeedbackHistoryModel {

    void requestFeedbackHistory(Object tag);
}
