/*
 * Resets a password with an SMS code. phone and newPassword must already be encrypted when set,
 * since no encryption happens here, and smsKey goes with smsCode.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Password reset by SMS; phone and password are RSA-encrypted.
 */
public class ForgetPassBody {
    private String phone;
    private String newPassword;
    private String smsCode;
    private String smsKey;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsKey(String smsKey) {
        this.smsKey = smsKey;
    }
}
