/*
 * Describes an order to be created, from the address and goods to discounts and payment, and is
 * filled only through setters. Money values are strings, so the decimal text reaches the server
 * exactly as typed. Counts and type flags are ints and go out as 0 if never set.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Order to create; amounts are decimal strings.
 */
public class CreateOrderBody {
    private String addressId;
    private int orderType;
    private int sourceType;
    private int goodsNum;
    private String goodsId;
    /**
     * totalAmount, freightAmount, couponAmount and integrationAmount are strings such as "12.50",
     * not doubles, so the client does no binary rounding on them.
     */
    private String totalAmount;
    private String freightAmount;
    /**
     * remark is free text and may be left unset.
     */
    private String remark;
    private String couponId;
    private String couponAmount;
    private int useIntegration;
    private String integrationAmount;
    private int payType;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setUseIntegration(int useIntegration) {
        this.useIntegration = useIntegration;
    }

    public void setIntegrationAmount(String integrationAmount) {
        this.integrationAmount = integrationAmount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
