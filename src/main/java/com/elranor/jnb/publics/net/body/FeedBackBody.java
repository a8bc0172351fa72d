/*
 * Request body for feedback: a free-text description plus the user's phone number. Both are
 * strings that stay null until their setters run.
 */
package com.elranor.jnb.publics.net.body;

public class FeedBackBody {

    private String describe;

    private String userTel;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }
}
