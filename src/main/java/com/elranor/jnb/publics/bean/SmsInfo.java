package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * Reply to an SMS send: the key to send back with the code.
 */
public class SmsInfo implements Serializable {
    private String smsKey;
    private boolean exist;
    private String invCode;

    public String getSmsKey() {
        return smsKey;
    }

    public boolean isExist() {
        return exist;
    }

    public String getInvCode() {
        return invCode;
    }
}
