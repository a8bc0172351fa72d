package com.elranor.jnb.client.bean;

/**
 * Sign-in state; isSign 0 means not signed today.
 */
public class SignTodayInfo {
    private int signNum;
    private int isSign;

    public int getSignNum() {
        return signNum;
    }

    public int getIsSign() {
        return isSign;
    }
}
