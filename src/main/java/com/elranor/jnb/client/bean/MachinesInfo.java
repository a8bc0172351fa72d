/*
 * Holds one terminal record as private fields, each with a plain getter and setter, and no method
 * computes or checks anything. It is Serializable, so it can be passed in an Intent or Bundle
 * extra, and every field is a primitive or a String.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

public class MachinesInfo implements Serializable {
    private int isTransfer;
    private String productType;
    /**
     * belongUserId is a long, unlike the String ids in BalanceInfo, so ids beyond the int range
     * fit; it reads as 0 when never set.
     */
    private long belongUserId;
    /**
     * The state fields are raw ints with no named constants in this class, and an unset one reads
     * as 0.
     */
    private int inboundState;
    private String orderId;
    private String terminalNo;
    private String terminalName;
    private String deliverTime;
    private int activatedState;
    private int standardState;
    /**
     * totalWater is a String, while lastMonthWater and monthWater are doubles, so combining them
     * needs a parse of the total first. The doubles also carry binary rounding error; for example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private String totalWater;
    private double lastMonthWater;
    private double monthWater;

    public int getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(int isTransfer) {
        this.isTransfer = isTransfer;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public long getBelongUserId() {
        return belongUserId;
    }

    public void setBelongUserId(long belongUserId) {
        this.belongUserId = belongUserId;
    }

    public int getInboundState() {
        return inboundState;
    }

    public void setInboundState(int inboundState) {
        this.inboundState = inboundState;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public int getActivatedState() {
        return activatedState;
    }

    public void setActivatedState(int activatedState) {
        this.activatedState = activatedState;
    }

    public int getStandardState() {
        return standardState;
    }

    public void setStandardState(int standardState) {
        this.standardState = standardState;
    }

    public String getTotalWater() {
        return totalWater;
    }

    public void setTotalWater(String totalWater) {
        this.totalWater = totalWater;
    }

    public double getLastMonthWater() {
        return lastMonthWater;
    }

    public void setLastMonthWater(double lastMonthWater) {
        this.lastMonthWater = lastMonthWater;
    }

    public double getMonthWater() {
        return monthWater;
    }

    public void setMonthWater(double monthWater) {
        this.monthWater = monthWater;
    }
}
