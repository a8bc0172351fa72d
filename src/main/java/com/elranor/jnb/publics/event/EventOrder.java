package com.elranor.jnb.publics.event;

/**
 * EventBus event: an order of this type changed.
 */
public class EventOrder {
    private int orderType;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
