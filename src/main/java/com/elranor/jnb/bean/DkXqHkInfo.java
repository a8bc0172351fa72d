/*
 * Holds one record built from the int fields id, withholdId, returnTimes, money and period, a
 * String userId, and two timestamps kept as Strings. Every accessor only stores or returns its own
 * field.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

public class DkXqHkInfo implements Serializable {

    private int id;
    private int withholdId;
    private String userId;
    private int returnTimes;
    /**
     * An int, so only whole numbers fit. A fractional amount has to be converted before setMoney
     * is called, and an unset amount reads 0.
     */
    private int money;
    /**
     * createTime and updateTime are never parsed here, so their format is whatever the caller
     * passed in.
     */
    private String createTime;
    private String updateTime;
    private int period;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWithholdId() {
        return withholdId;
    }

    public void setWithholdId(int withholdId) {
        this.withholdId = withholdId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getReturnTimes() {
        return returnTimes;
    }

    public void setReturnTimes(int returnTimes) {
        this.returnTimes = returnTimes;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

}
