/*
 * Holds a merchant's verification data and can only be written, through setters. If serialized
 * with a default Gson, as in ResquestManager's converter, each field name is the JSON key, so
 * renaming a field changes what the server receives. Fields that were never set are left out
 * rather than sent as null.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Merchant verification: image paths, bank and pay accounts. An empty id means a first submit.
 */
public class AuthBody {
    private String id;
    private String idCardFront;
    private String idCardBack;
    private String bankCardImg;
    private String bank;
    /**
     * This key is spelled licence, while DLZzAuthBody uses license; each class sends its own
     * spelling.
     */
    private String licence;
    private String aliPay;
    private String aliMobile;
    private String weChat;
    private String wxMobile;

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public void setAliMobile(String aliMobile) {
        this.aliMobile = aliMobile;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public void setWxMobile(String wxMobile) {
        this.wxMobile = wxMobile;
    }
}
