/*
 * Read-only merchant row with an int total and a date string; it has the same fields as
 * SuccessInfo but is a separate type.
 */
package com.elranor.jnb.client.bean;

/**
 * One settled merchant.
 */
public class RzListInfo {
    private String userName;
    private String phone;
    private String date;
    private int total;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getDate() {
        return date;
    }

    public int getTotal() {
        return total;
    }
}
