/*
 * Carries chart data: three lists of MPAndroidChart Entry points named read, regin and active, a
 * list of String labels and an int max, each behind a plain getter and setter. The lists are
 * stored by reference and stay null until set.
 */
package com.elranor.jnb.client.bean;

import com.github.mikephil.charting.data.Entry;

import java.io.Serializable;
import java.util.List;

public class ManagerTrendInfo implements Serializable {
    private int max;
    /**
     * Each Entry holds an x value and a float y value.
     */
    private List<Entry> read;
    private List<Entry> regin;
    private List<Entry> active;
    private List<String> labels;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<Entry> getRead() {
        return read;
    }

    public void setRead(List<Entry> read) {
        this.read = read;
    }

    public List<Entry> getRegin() {
        return regin;
    }

    public void setRegin(List<Entry> regin) {
        this.regin = regin;
    }

    public List<Entry> getActive() {
        return active;
    }

    public void setActive(List<Entry> active) {
        this.active = active;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
