/*
 * Pairs a user name with two int counts, activeNum and payTotal, for one entry. The class stores
 * no rank and does not implement Comparable, so ordering entries is left to callers.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

public class RankingInfo implements Serializable {
    private String userName;
    private int activeNum;
    private int payTotal;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public int getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(int payTotal) {
        this.payTotal = payTotal;
    }

}
