/*
 * Read-only merchant row. Its fields match those of RzListInfo, but the two types are not
 * interchangeable in code.
 */
package com.elranor.jnb.client.bean;

/**
 * One successful merchant; total is a trade count.
 */
public class SuccessInfo {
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
