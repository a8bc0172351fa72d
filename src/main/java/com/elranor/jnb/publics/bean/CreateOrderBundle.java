/*
 * Mutable serializable order draft that the screens fill step by step. It holds a recipient
 * address, the goods by id or as a list, quantity, type codes and amounts. Every field has a plain
 * getter and setter with no checks, so any field may be unset.
 */
package com.elranor.jnb.publics.bean;

import com.elranor.jnb.client.bean.GoodsListInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Order draft passed as "order_bundle" from the detail page to checkout and coupons.
 */
public class CreateOrderBundle implements Serializable {
    /**
     * The recipient fields match those of AddressBody: id, name, phone, province, city, district
     * and detail.
     */
    private String addressId;
    private String realName;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String detail;
    private String goodsId;
    /**
     * Quantity as an int; 0 when never set.
     */
    private int number;
    /**
     * orderType and sourceType are plain ints with no range check here.
     */
    private int orderType;
    private int sourceType;
    /**
     * totalAmount is kept as text while integral is a double, so arithmetic on the total needs
     * parsing first.
     */
    private String totalAmount;
    private double integral;
    private String goodName;
    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * this draft.
     */
    private List<GoodsListInfo> goodsListInfos;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public List<GoodsListInfo> getGoodsListInfos() {
        return goodsListInfos;
    }

    public void setGoodsListInfos(List<GoodsListInfo> goodsListInfos) {
        this.goodsListInfos = goodsListInfos;
    }
}
