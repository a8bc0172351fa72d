/*
 * Adds month, name and phone filters to the paging fields inherited from PageBody, so one object
 * carries both the page and the filter.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Filters shared by the merchant and device lists.
 */
public class BaseManagerBody extends PageBody {
    private String month;
    private String userName;
    private String phone;

    public void setMonth(String month) {
        this.month = month;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
