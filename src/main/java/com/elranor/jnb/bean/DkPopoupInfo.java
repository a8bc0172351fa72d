/*
 * Carries eleven String values for one record, each behind a plain getter and setter. No method
 * validates, parses or combines them. Every field is text, including price and date, so callers
 * must format or parse numbers and dates themselves, and an unset field reads as null.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * All fields are Strings, so default Java serialization stores every value with nothing extra to
 * handle.
 */
public class DkPopoupInfo implements Serializable {

    private String user;
    private String phone;
    private String fqName;
    private String fqCp;
    private String fqSl;
    private String sn;
    /**
     * Kept as text, so no rounding or number checking happens here. The string passed to setPrice
     * comes back unchanged.
     */
    private String price;
    private String fqs;
    private String date;
    private String yq;
    private String bz;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFqName() {
        return fqName;
    }

    public void setFqName(String fqName) {
        this.fqName = fqName;
    }

    public String getFqCp() {
        return fqCp;
    }

    public void setFqCp(String fqCp) {
        this.fqCp = fqCp;
    }

    public String getFqSl() {
        return fqSl;
    }

    public void setFqSl(String fqSl) {
        this.fqSl = fqSl;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFqs() {
        return fqs;
    }

    public void setFqs(String fqs) {
        this.fqs = fqs;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getYq() {
        return yq;
    }

    public void setYq(String yq) {
        this.yq = yq;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

}
