package com.elranor.jnb.publics.net.body;

/**
 * Password login; account and password are RSA-encrypted. userType 1 client, 2 agent.
 */
public class LoginBody {
    private String account;
    private String password;
    private int userType;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
