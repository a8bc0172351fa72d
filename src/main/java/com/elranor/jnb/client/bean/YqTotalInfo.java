/*
 * Holds three int browse counters in a Serializable holder with only getters and setters, and
 * unset fields read as 0. ZcBean.RegisterCountBean declares the same three fields, but the two
 * types share no code or supertype.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

public class YqTotalInfo implements Serializable{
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
