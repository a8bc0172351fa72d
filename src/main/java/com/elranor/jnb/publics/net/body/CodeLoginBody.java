/*
 * Holds an SMS-code login with setters only. userType is an int, so if it is never set it goes out
 * as 0, which is neither of the documented 1 and 2.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Body of user/loginForSms; the account (phone) is RSA-encrypted. userType 1 client, 2 agent.
 */
public class CodeLoginBody {
    private String account;
    private String smsCode;
    private String smsKey;
    private int userType;

    public void setAccount(String account) {
        this.account = account;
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
