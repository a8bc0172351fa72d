/*
 * Names one order by id and type; an unset orderType goes out as 0.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Order to show.
 */
public class OrderDetailsBody {
    private int orderType;
    private String orderId;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
