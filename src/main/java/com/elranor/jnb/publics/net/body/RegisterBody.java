/*
 * Carries a sign-up request: the encrypted account and password, an invitation code, the SMS code
 * with its key, and userType. With setters only, it is filled once and then sent. Strings that are
 * never set are left out, while userType goes out as 0.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Registration; account and password are RSA-encrypted.
 */
public class RegisterBody {
    private String account;
    private String password;
    private String invCode;
    private String smsCode;
    private String smsKey;
    private int userType;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsKey(String smsKey) {
        this.smsKey = smsKey;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
