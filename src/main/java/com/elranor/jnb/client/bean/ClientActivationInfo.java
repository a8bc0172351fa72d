/*
 * Read-only record of one terminal with its owner and deadline; its fields are only read through
 * getters and none are set here.
 */
package com.elranor.jnb.client.bean;

/**
 * Terminal not yet activated or not up to standard; time is a day count.
 */
public class ClientActivationInfo {
    private String productType;
    private String productModel;
    private String snNumber;
    private String userName;
    private String mobile;
    /**
     * time is an int day count and expireTime is a separate string, so this class does not derive
     * either from the other.
     */
    private int time;
    private String expireTime;

    public String getProductType() {
        return productType;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getTime() {
        return time;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
