/*
 * Holds one per-user record of amounts and counts in plain fields, each with a getter and a
 * setter. No method reads or combines another field, so every value is exactly what the last
 * setter call stored. All fields are primitives or Strings, so default Java serialization captures
 * every one of them.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

public class AgentInfo implements Serializable {
    /**
     * Fields never set keep Java defaults: null for Strings, 0 for ints and 0.0 for doubles. A
     * missing value and a real zero therefore look the same through the getters.
     */
    private String userId;
    private double balance;
    private double trade;
    private double subTread;
    private int todayAct;
    private int yesterdayAct;
    private int currentWeek;
    private int preWeek;
    private int productTotal;
    private int activationTotal;
    private int standardTotal;
    /**
     * trade and subTread are doubles, but treadTotal and subTreadTotal are Strings. The totals are
     * kept as text and are never parsed or checked here.
     */
    private String treadTotal;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getTrade() {
        return trade;
    }

    public void setTrade(double trade) {
        this.trade = trade;
    }

    public double getSubTread() {
        return subTread;
    }

    public void setSubTread(double subTread) {
        this.subTread = subTread;
    }

    public int getTodayAct() {
        return todayAct;
    }

    public void setTodayAct(int todayAct) {
        this.todayAct = todayAct;
    }

    public int getYesterdayAct() {
        return yesterdayAct;
    }

    public void setYesterdayAct(int yesterdayAct) {
        this.yesterdayAct = yesterdayAct;
    }

    public int getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(int currentWeek) {
        this.currentWeek = currentWeek;
    }

    public int getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(int productTotal) {
        this.productTotal = productTotal;
    }

    public int getActivationTotal() {
        return activationTotal;
    }

    public void setActivationTotal(int activationTotal) {
        this.activationTotal = activationTotal;
    }

    public int getStandardTotal() {
        return standardTotal;
    }

    public void setStandardTotal(int standardTotal) {
        this.standardTotal = standardTotal;
    }

    public String getTreadTotal() {
        return treadTotal;
    }

    public void setTreadTotal(String treadTotal) {
        this.treadTotal = treadTotal;
    }

    public String getSubTreadTotal() {
        return subTreadTotal;
    }

    public void setSubTreadTotal(String subTreadTotal) {
        this.subTreadTotal = subTreadTotal;
    }

    /**
     * Declared after the accessors that use it. Field position does not change Java behaviour, and
     * the field starts null like the other Strings until setSubTreadTotal runs.
     */
    private String subTreadTotal;
    public int getPreWeek() {
        return preWeek;
    }

    public void setPreWeek(int preWeek) {
        this.preWeek = preWeek;
    }

}
