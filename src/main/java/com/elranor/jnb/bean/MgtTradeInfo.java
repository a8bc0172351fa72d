/*
 * Holds two double amounts, income and trade, plus six int counts. The counts come as unActivate
 * and unStandard, each with plain, 30-suffixed and 60-suffixed forms, and each has a plain getter
 * and setter. The class does not relate the suffixed counts to the plain ones, so no sum or
 * ordering among them is enforced.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

public class MgtTradeInfo implements Serializable {

    /**
     * The amounts are doubles and default to 0.0. The counts are ints and default to 0.
     */
    private double income;
    private int unActivate;
    private double trade;
    private int unStandard30;
    private int unActivate60;
    private int unStandard60;
    private int unActivate30;
    private int unStandard;

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public int getUnActivate() {
        return unActivate;
    }

    public void setUnActivate(int unActivate) {
        this.unActivate = unActivate;
    }

    public double getTrade() {
        return trade;
    }

    public void setTrade(double trade) {
        this.trade = trade;
    }

    public int getUnStandard30() {
        return unStandard30;
    }

    public void setUnStandard30(int unStandard30) {
        this.unStandard30 = unStandard30;
    }

    public int getUnActivate60() {
        return unActivate60;
    }

    public void setUnActivate60(int unActivate60) {
        this.unActivate60 = unActivate60;
    }

    public int getUnStandard60() {
        return unStandard60;
    }

    public void setUnStandard60(int unStandard60) {
        this.unStandard60 = unStandard60;
    }

    public int getUnActivate30() {
        return unActivate30;
    }

    public void setUnActivate30(int unActivate30) {
        this.unActivate30 = unActivate30;
    }

    public int getUnStandard() {
        return unStandard;
    }

    public void setUnStandard(int unStandard) {
        this.unStandard = unStandard;
    }

}
