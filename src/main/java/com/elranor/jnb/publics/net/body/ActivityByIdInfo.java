/*
 * Serializable holder for one activity's details, read and written only through its getters and
 * setters: an id, a name, a period, an inventory total, a description, the tandardCount value and
 * a status. The int fields read as 0 until set; the String fields stay null.
 */
package com.elranor.jnb.publics.net.body;

import java.io.Serializable;

/**
 * Every field is a String or an int, and both serialize, so no field blocks Java serialization of
 * an instance.
 */
public class ActivityByIdInfo implements Serializable{
    private String activityId;
    private int period;
    private String activityName;
    private int invTotal;
    private String describe;
    private int tandardCount;
    private int status;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getInvTotal() {
        return invTotal;
    }

    public void setInvTotal(int invTotal) {
        this.invTotal = invTotal;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getTandardCount() {
        return tandardCount;
    }

    public void setTandardCount(int tandardCount) {
        this.tandardCount = tandardCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
