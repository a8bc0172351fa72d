package com.elranor.jnb.publics.net.body;

/**
 * Order id for cancel and return.
 */
public class OrderBaseBody {
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
