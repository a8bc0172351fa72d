/*
 * Holds seven double figures: current and earlier values for month, week and quarter, plus a
 * total. Each field has a plain getter and setter, with no checks and nothing computed. Because
 * every field is a primitive double, an unset value reads as 0.0 rather than null.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

public class TerminalInfo implements Serializable{
    /**
     * month has no now prefix, yet it sits beside beforeMonth in the same way nowWeek sits beside
     * beforeWeek.
     */
    private double month;
    private double beforeMonth;
    private double nowWeek;
    private double beforeWeek;
    private double nowQuarter;
    private double beforeQuarter;
    /**
     * total is stored on its own, and no setter recomputes it from the other six fields.
     */
    private double total;

    public double getMonth() {
        return month;
    }

    public void setMonth(double month) {
        this.month = month;
    }

    public double getBeforeMonth() {
        return beforeMonth;
    }

    public void setBeforeMonth(double beforeMonth) {
        this.beforeMonth = beforeMonth;
    }

    public double getNowWeek() {
        return nowWeek;
    }

    public void setNowWeek(double nowWeek) {
        this.nowWeek = nowWeek;
    }

    public double getBeforeWeek() {
        return beforeWeek;
    }

    public void setBeforeWeek(double beforeWeek) {
        this.beforeWeek = beforeWeek;
    }

    public double getNowQuarter() {
        return nowQuarter;
    }

    public void setNowQuarter(double nowQuarter) {
        this.nowQuarter = nowQuarter;
    }

    public double getBeforeQuarter() {
        return beforeQuarter;
    }

    public void setBeforeQuarter(double beforeQuarter) {
        this.beforeQuarter = beforeQuarter;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
