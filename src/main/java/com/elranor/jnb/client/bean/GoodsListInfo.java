/*
 * Mall goods or product record passed between screens as a Serializable object. Apart from
 * goodsName and integral, which callers may overwrite, every field is read-only here.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

/**
 * Mall goods or product; sent inside the order Bundle. integral is the user's points, set locally.
 */
public class GoodsListInfo implements Serializable {
    private String id;
    private String goodsName;
    private String productName;
    /**
     * price is text while points and invites are ints, so price needs parsing before any
     * arithmetic.
     */
    private String price;
    private int points;
    /**
     * Stays 0 until setIntegral is called.
     */
    private int integral;
    private int invites;
    private String thumbImg;
    private String sliderImg;
    private String productDetails;
    private String describe;
    private int source;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * goodsName can be overwritten, so the name a screen shows may differ from the one received.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public int getPoints() {
        return points;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getInvites() {
        return invites;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getSliderImg() {
        return sliderImg;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public String getDescribe() {
        return describe;
    }

    public int getSource() {
        return source;
    }
}
