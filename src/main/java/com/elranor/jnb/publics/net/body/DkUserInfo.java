package com.elranor.jnb.publics.net.body;

/**
 * Merchant offered for a withholding plan.
 */
public class DkUserInfo {
    private String id;
    private String userName;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
