package com.elranor.jnb.publics.net.body;

/**
 * Browse list of one month, "yyyy-MM".
 */
public class FollowBody extends PageBody {
    private String month;

    public void setMonth(String month) {
        this.month = month;
    }
}
