/*
 * Read-only wallet summary. Every amount is text and couponNum is the only int, so only the coupon
 * count can be used in arithmetic without parsing.
 */
package com.elranor.jnb.client.bean;

/**
 * Wallet summary; amounts are decimal strings.
 */
public class WalletInfo {
    private String balance;
    private String integral;
    private String invCode;
    private String creditWater;
    private String rebate;
    private int couponNum;

    public String getBalance() {
        return balance;
    }

    public String getIntegral() {
        return integral;
    }

    public String getInvCode() {
        return invCode;
    }

    public String getCreditWater() {
        return creditWater;
    }

    public String getRebate() {
        return rebate;
    }

    public int getCouponNum() {
        return couponNum;
    }
}
