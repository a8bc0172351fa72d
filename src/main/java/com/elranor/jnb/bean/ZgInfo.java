/*
 * Holds a user name, a phone string and two int counts, tolalNum and activeNum, with plain
 * accessors and no logic.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

public class ZgInfo implements Serializable {

    private String userName;
    private int tolalNum;
    /**
     * Not checked against tolalNum, so either count may be the larger one. Both read 0 until set.
     */
    private int activeNum;
    private String phone;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getTolalNum() {
        return tolalNum;
    }

    public void setTolalNum(int tolalNum) {
        this.tolalNum = tolalNum;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
