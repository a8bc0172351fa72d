package com.elranor.jnb.publics.event;

import com.elranor.jnb.client.bean.CouponInfo;

/**
 * EventBus event: a coupon was picked for an order.
 */
public class EventCoupon {
    private CouponInfo couponInfo;

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }
}
