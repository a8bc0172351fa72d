/*
 * Pages through the coupons for an order described by its type, product id and count. Both ints
 * are 0 when not set.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Coupons usable for one order.
 */
public class CouponOrderBody extends PageBody {
    private int orderType;
    private String productId;
    private int productNum;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
}
