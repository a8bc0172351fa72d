/*
 * Mutable three-column row with a getter and a setter for each field. nums and hb are strings, so
 * counts and shares are kept as display text.
 */
package com.elranor.jnb.client.bean;

/**
 * Row of a name / count / share table.
 */
public class RzDataBean {
    private String name;
    private String nums;
    private String hb;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getHb() {
        return hb;
    }

    public void setHb(String hb) {
        this.hb = hb;
    }
}
