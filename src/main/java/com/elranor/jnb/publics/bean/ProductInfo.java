/*
 * Holds one product as read from a reply. It has no setters, so callers can only read it. Price
 * and vipPrice are strings, so any sum or comparison must parse them first.
 */
package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * One product (POS device) in the product lists; prices are text.
 */
public class ProductInfo implements Serializable {
    private String id;
    private String productName;
    private String describe;
    private String price;
    private String vipPrice;
    private String categoryName;
    private String thumbImg;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getThumbImg() {
        return thumbImg;
    }
}
