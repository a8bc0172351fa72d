/*
 * Filters settled merchants by name, date and two int states. It does not extend PageBody, so it
 * carries no paging fields. States that are never set go out as 0.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Settled-merchant list filters.
 */
public class RzBody {
    private String userName;
    private String date;
    private int activatedState;
    private int standardState;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setActivatedState(int activatedState) {
        this.activatedState = activatedState;
    }

    public void setStandardState(int standardState) {
        this.standardState = standardState;
    }
}
