/*
 * Holds a user name, an int tolalNum, a last-consumption date kept as a String and a double
 * totalWater, each with a plain getter and setter.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

public class ZtInfo implements Serializable {
    private int tolalNum;
    private String userName;
    /**
     * Stored as unparsed text. Anything that compares or sorts by this date has to parse it first,
     * because comparing the raw strings only matches date order for formats that sort lexically.
     */
    private String lastConsumptionDate;
    private double totalWater;

    public int getTolalNum() {
        return tolalNum;
    }

    public void setTolalNum(int tolalNum) {
        this.tolalNum = tolalNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLastConsumptionDate() {
        return lastConsumptionDate;
    }

    public void setLastConsumptionDate(String lastConsumptionDate) {
        this.lastConsumptionDate = lastConsumptionDate;
    }

    public double getTotalWater() {
        return totalWater;
    }

    public void setTotalWater(double totalWater) {
        this.totalWater = totalWater;
    }

}
