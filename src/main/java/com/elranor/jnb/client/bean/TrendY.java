/*
 * Carries five int counters in a Serializable holder, with a getter and setter for each and no
 * logic between them. Every counter starts at 0, so a count that was never set cannot be told
 * apart from a real zero.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

public class TrendY implements Serializable{
    /**
     * The counters are independent: no setter adjusts another, so reginCount and unreginCount are
     * kept in no relation.
     */
    private int unreginCount;
    private int browseCount;
    private int readCount;
    private int reginCount;
    private int activeCount;

    public int getUnreginCount() {
        return unreginCount;
    }

    public void setUnreginCount(int unreginCount) {
        this.unreginCount = unreginCount;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getReginCount() {
        return reginCount;
    }

    public void setReginCount(int reginCount) {
        this.reginCount = reginCount;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }
}
