/*
 * Sends a single phone number as a one-field object.
 */
package com.elranor.jnb.publics.net.body;

/**
 * A phone number.
 */
public class PhoneBody {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
