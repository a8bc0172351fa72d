/*
 * Holds one record: a serial-number string, a transfer time, a user name, a product type, a double
 * amount and two int states. Each sits behind a plain getter and setter, and no method holds any
 * logic.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

public class MachinesDelInfo implements Serializable {

    /**
     * Stored as a double, which is binary floating point, so adding many such values can build up
     * small rounding errors.
     */
    private double creditWater;
    private String snNumber;
    private String transferTime;
    private String userName;
    private String productType;
    /**
     * Both states are plain ints with no range check. The class gives no meaning to any particular
     * value, and an unset state reads 0.
     */
    private int activatedState;
    private int standardState;

    public double getCreditWater() {
        return creditWater;
    }

    public void setCreditWater(double creditWater) {
        this.creditWater = creditWater;
    }

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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
}
