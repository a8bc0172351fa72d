package com.elranor.jnb.publics.net.body;

/**
 * Uploaded ID card photo paths sent for recognition.
 */
public class AuthCardBody {
    private String idCardFront;
    private String idCardBack;

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }
}
