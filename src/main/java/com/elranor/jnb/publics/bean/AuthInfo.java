/*
 * Serializable, read-only record for one verification entry: an int id, image references and
 * payment account fields, all exposed through getters with no setters.
 */
package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * A stored verification record (image paths and payment accounts).
 */
public class AuthInfo implements Serializable {
    /**
     * An int, so a record whose data never set an id reads 0, not null.
     */
    private int id;
    /**
     * The image fields are plain strings; nothing here checks or loads them.
     */
    private String idCardFront;
    private String idCardBack;
    private String bankCardImg;
    private String licence;
    private String bank;
    private String weChat;
    private String wxMobile;
    private String aliPay;
    private String aliMobile;

    public int getId() {
        return id;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getBankCardImg() {
        return bankCardImg;
    }

    public String getLicence() {
        return licence;
    }

    public String getBank() {
        return bank;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getWxMobile() {
        return wxMobile;
    }

    public String getAliPay() {
        return aliPay;
    }

    public String getAliMobile() {
        return aliMobile;
    }
}
