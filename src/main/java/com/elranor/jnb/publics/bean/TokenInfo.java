/*
 * Holds the login reply that CodeActivity.setUserInfo reads. The token is saved and handed to the
 * app, userId becomes the push alias, and a cert above 0 stores the verified marker.
 */
package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * Login reply: token and user data.
 */
public class TokenInfo implements Serializable {
    private String token;
    private String userId;
    private String phone;
    private String invCode;
    private int cert;
    private int certification;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getInvCode() {
        return invCode;
    }

    public int getCert() {
        return cert;
    }

    public int getCertification() {
        return certification;
    }
}
