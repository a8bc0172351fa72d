/*
 * Stores licence fields as received, all eight as strings, with no setters. Capital and both dates
 * are text too, so no number or date parsing or format check happens here.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * Business licence data read by OCR; sent back unchanged when saved.
 */
public class DLZzAuthInfo implements Serializable {
    private String creditCode;
    private String companyName;
    private String companyType;
    private String legalPerson;
    private String capital;
    /**
     * Dates keep whatever text format the data uses.
     */
    private String registerDate;
    private String validDate;
    private String businessRange;

    public String getCreditCode() {
        return creditCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getCapital() {
        return capital;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getBusinessRange() {
        return businessRange;
    }
}
