/*
 * Extends the paging fields with month, name, phone and userType filters.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Terminal and bill filters; an empty userType means all.
 */
public class PosBody extends PageBody {
    private String month;
    private String userName;
    private String phone;
    /**
     * Because userType is a String, it can be left unset, which an int field could not be.
     */
    private String userType;

    public void setMonth(String month) {
        this.month = month;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
