/*
 * Carries the data read from an ID card from one screen to the next. Serializable lets a Bundle
 * hold it, which only works while every field type is serializable; String is. Name, number, sex
 * and both dates can be read back. Nation and the two photo paths can only be set.
 */
package com.elranor.jnb.publics.net.body;

import java.io.Serializable;

/**
 * Recognised ID card data; passed between screens in a Bundle under its class name.
 */
public class AuthCidBody implements Serializable {
    private String realName;
    private String idCardFront;
    private String idCardBack;
    private String idCardNo;
    private String sex;
    /**
     * The dates are plain strings, so text that is not a date survives. DateUtils.cidDate can turn
     * an eight-digit value such as 20200131 into 2020-01-31.
     */
    private String startDate;
    private String endDate;
    private String nation;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }
}
