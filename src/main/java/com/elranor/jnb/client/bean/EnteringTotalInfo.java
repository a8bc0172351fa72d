/*
 * Holds int counters for the entering screen: four status counts (waiting activation, not
 * received, success, other) and three browse figures (today, yesterday, all time). Every getter
 * and setter is plain, with no checks. Each count therefore starts at 0 and accepts any int,
 * including a negative one, and the class is Serializable.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

public class EnteringTotalInfo implements Serializable {
    /**
     * 待激活
     */
    private int waitAct;

    /**
     * 未领取
     */
    private int waitReceive;

    /**
     * 成功
     */
    private int success;

    /**
     * 其他
     */
    private int other;

    /**
     * 今日浏览量
     */
    private int todayBrowse;

    /**
     * 昨日浏览量
     */
    private int yesterdayBrowse;

    /**
     * 历史浏览量
     */
    private int historyBrowse;

    public int getWaitAct() {
        return waitAct;
    }

    public void setWaitAct(int waitAct) {
        this.waitAct = waitAct;
    }

    public int getWaitReceive() {
        return waitReceive;
    }

    public void setWaitReceive(int waitReceive) {
        this.waitReceive = waitReceive;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    /**
     * The three browse counters use the same names and types as those in FollowTotalInfo, so both
     * beans carry these figures the same way.
     */
    public int getTodayBrowse() {
        return todayBrowse;
    }

    public void setTodayBrowse(int todayBrowse) {
        this.todayBrowse = todayBrowse;
    }

    public int getYesterdayBrowse() {
        return yesterdayBrowse;
    }

    public void setYesterdayBrowse(int yesterdayBrowse) {
        this.yesterdayBrowse = yesterdayBrowse;
    }

    public int getHistoryBrowse() {
        return historyBrowse;
    }

    public void setHistoryBrowse(int historyBrowse) {
        this.historyBrowse = historyBrowse;
    }
}
