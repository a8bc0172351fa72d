/*
 * Groups seven independent int counts: today, yesterday, this and the previous week, this and the
 * last month, and total. Nothing derives one count from another, so the object does not enforce
 * any relation between total and the period counts.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

public class MgtIvNumInfo implements Serializable {

    /**
     * Each count is an int, so values above 2,147,483,647 cannot be stored. Unset counts read 0.
     */
    private int nowWeek;
    private int beforeWeek;
    private int yesterDay;
    private int toDay;
    private int month;
    private int lastMonth;
    private int total;

    public int getNowWeek() {
        return nowWeek;
    }

    public void setNowWeek(int nowWeek) {
        this.nowWeek = nowWeek;
    }

    public int getBeforeWeek() {
        return beforeWeek;
    }

    public void setBeforeWeek(int beforeWeek) {
        this.beforeWeek = beforeWeek;
    }

    public int getYesterDay() {
        return yesterDay;
    }

    public void setYesterDay(int yesterDay) {
        this.yesterDay = yesterDay;
    }

    public int getToDay() {
        return toDay;
    }

    public void setToDay(int toDay) {
        this.toDay = toDay;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(int lastMonth) {
        this.lastMonth = lastMonth;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
