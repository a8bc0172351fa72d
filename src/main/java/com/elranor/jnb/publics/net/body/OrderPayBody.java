/*
 * Carries a payment request for one order: the order id, the chosen payType, a goods name and a
 * code. It can only be written.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Payment of an order; payType 1, 2 or 3 as picked on screen.
 */
public class OrderPayBody {
    private String orderId;
    private String code;
    private String goodsName;
    private int payType;
    /**
     * tradeType is a string, unlike the int payType, and it is left out when never set.
     */
    private String tradeType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
