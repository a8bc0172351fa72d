package com.elranor.jnb.publics.net.body;

/**
 * Order list page; orderType 0 mall, 1 product.
 */
public class OrderBody extends PageBody {
    private int orderType;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
