/*
 * Read-only row of a registered merchant, with the last login time as unparsed text and, unlike
 * EnteringListInfo, no status field.
 */
package com.elranor.jnb.client.bean;

/**
 * One registered merchant.
 */
public class ZcListInfo {
    private String userName;
    private String phone;
    private String lastLoginTime;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }
}
