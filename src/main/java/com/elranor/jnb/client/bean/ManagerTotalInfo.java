/*
 * Holds the three int counters totalRegis, totalRead and totalUse with plain accessors. It has the
 * same shape as each period class in ManagerAnalysisInfo but is a separate type, and unset
 * counters read as 0.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

public class ManagerTotalInfo implements Serializable {
    private int totalRegis;
    private int totalRead;
    private int totalUse;

    public int getTotalRegis() {
        return totalRegis;
    }

    public void setTotalRegis(int totalRegis) {
        this.totalRegis = totalRegis;
    }

    public int getTotalRead() {
        return totalRead;
    }

    public void setTotalRead(int totalRead) {
        this.totalRead = totalRead;
    }

    public int getTotalUse() {
        return totalUse;
    }

    public void setTotalUse(int totalUse) {
        this.totalUse = totalUse;
    }
}
