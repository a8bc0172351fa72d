package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * Profile of the logged-in user; cert above 0 means verified.
 */
public class UserInfo implements Serializable {
    private String userName;
    private String phone;
    private int cert;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public int getCert() {
        return cert;
    }
}
