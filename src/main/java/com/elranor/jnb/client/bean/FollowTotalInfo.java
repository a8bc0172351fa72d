/*
 * Serializable holder of three int browse counters for today, yesterday and all time, each with an
 * unchecked getter and setter. Values stay 0 until set, and the names match the browse fields of
 * EnteringTotalInfo.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

public class FollowTotalInfo implements Serializable {
    private int todayBrowse;
    private int yesterdayBrowse;
    private int historyBrowse;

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
