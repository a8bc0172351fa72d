/*
 * Read-only coupon record with no field set inside the class; couponPrice is a double and
 * couponUnit an int beside it.
 */
package com.elranor.jnb.client.bean;

/**
 * A coupon; isInvalid and isUsed are 1 when true.
 */
public class CouponInfo {
    private int couponId;
    private String couponTitle;
    private double couponPrice;
    private int couponUnit;
    private String sourceKey;
    private String startTime;
    private String endTime;
    /**
     * The two flags are separate ints, so a coupon can be reported as both used and invalid at
     * once; this class combines neither.
     */
    private int isInvalid;
    private int isUsed;

    public int getCouponId() {
        return couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public int getCouponUnit() {
        return couponUnit;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public int getIsUsed() {
        return isUsed;
    }
}
