/*
 * Mutable row of a statistics table in which every field has a setter, so rows can be built or
 * adjusted locally. Each total is a string paired with an int trend flag for the same period.
 */
package com.elranor.jnb.client.bean;

/**
 * Row of a statistics table; each isX is 0 same, 1 up, other down.
 */
public class ManagerDataInfo {
    private String name;
    /**
     * Totals are strings, so they are shown as given and need parsing for any sum.
     */
    private String total;
    private String monthTotal;
    private String weekTotal;
    private String dayTotal;
    /**
     * Trend flags pair up by period: isTotal with total, isMonth with monthTotal, isWeek with
     * weekTotal and isDay with dayTotal. A value of 2, like any value other than 0 or 1, reads as
     * down.
     */
    private int isTotal;
    private int isMonth;
    private int isWeek;
    private int isDay;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMonthTotal() {
        return monthTotal;
    }

    public void setMonthTotal(String monthTotal) {
        this.monthTotal = monthTotal;
    }

    public String getWeekTotal() {
        return weekTotal;
    }

    public void setWeekTotal(String weekTotal) {
        this.weekTotal = weekTotal;
    }

    public String getDayTotal() {
        return dayTotal;
    }

    public void setDayTotal(String dayTotal) {
        this.dayTotal = dayTotal;
    }

    public int getIsTotal() {
        return isTotal;
    }

    public void setIsTotal(int isTotal) {
        this.isTotal = isTotal;
    }

    public int getIsMonth() {
        return isMonth;
    }

    public void setIsMonth(int isMonth) {
        this.isMonth = isMonth;
    }

    public int getIsWeek() {
        return isWeek;
    }

    public void setIsWeek(int isWeek) {
        this.isWeek = isWeek;
    }

    public int getIsDay() {
        return isDay;
    }

    public void setIsDay(int isDay) {
        this.isDay = isDay;
    }
}
