package com.elranor.jnb.client.bean;

/**
 * Points of one sign-in day; num is the days signed, set locally.
 */
public class SignRewardInfo {
    private int points;
    private int num;

    public int getPoints() {
        return points;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
