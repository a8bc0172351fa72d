/*
 * Read-only record that joins personal identity fields with company licence fields in one type.
 * For a person the company fields may simply stay null, since nothing in the class checks which
 * set is filled.
 */
package com.elranor.jnb.client.bean;

/**
 * Verified identity and, for companies, licence data.
 */
public class UserAuthInfo {
    private String realName;
    private String sex;
    private String idCardNo;
    /**
     * The two card sides are held as plain strings, and this class neither loads nor checks them.
     */
    private String idCardFront;
    private String idCardBack;
    private String startDate;
    private String endDate;
    private String creditCode;
    private String companyName;
    private String companyType;
    private String legalPerson;
    /**
     * capital and every date field are strings, so amounts and dates stay as text and are parsed,
     * if at all, by the caller.
     */
    private String capital;
    private String registerDate;
    private String validDate;
    private String businessRange;

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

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
