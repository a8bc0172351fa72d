/*
 * Read-only list row; status is kept as a string, not a numeric code, and lastLoginTime as
 * unparsed text.
 */
package com.elranor.jnb.client.bean;

/**
 * One row of the entering merchant list.
 */
public class EnteringListInfo {
    private String userName;
    private String phone;
    private String lastLoginTime;
    private String status;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getStatus() {
        return status;
    }
}
