package com.elranor.jnb.publics.net.body;

/**
 * Phone binding: phone, SMS code and the key returned with the code.
 */
public class BindPhoneBody {
    private String phone;
    private String smsCode;
    private String smsKey;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsKey(String smsKey) {
        this.smsKey = smsKey;
    }
}
