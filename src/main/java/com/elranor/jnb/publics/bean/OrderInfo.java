/*
 * Serializable, read-only order record shared by list and detail screens: ids, status, goods
 * summary, recipient address and amounts, all exposed through getters with no setters.
 */
package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * One order, as listed and as detailed; status is "0" to "6".
 */
public class OrderInfo implements Serializable {
    private String id;
    private String orderSn;
    /**
     * Kept as a String, so compare it with text such as "1", not with the number 1.
     */
    private String status;
    private String name;
    private String thumbImg;
    private String createTime;
    /**
     * The recipient fields are stored apart and never joined into one address here.
     */
    private String receiverName;
    private String receiverPhone;
    private String receiverProvince;
    private String receiverCity;
    private String receiverRegion;
    private String detailAddress;
    private int orderType;
    private int goodsCount;
    /**
     * points is an int while the money fields are doubles; each reads 0 when absent.
     */
    private int points;
    private double price;
    /**
     * No relation between totalAmount, freightAmount, couponAmount and payAmount is enforced or
     * computed here; each is returned as stored.
     */
    private double totalAmount;
    private double freightAmount;
    private double couponAmount;
    private double payAmount;

    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverRegion() {
        return receiverRegion;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getPoints() {
        return points;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
