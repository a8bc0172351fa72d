/*
 * Has the same fields as RzBody and likewise no paging, so both list requests send JSON of the
 * same shape. Int states that are never set go out as 0.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Successful-merchant list filters.
 */
public class SuccessBody {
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
