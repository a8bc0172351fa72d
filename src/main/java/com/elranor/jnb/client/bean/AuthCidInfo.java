/*
 * Carries identity fields as read-only data through getters only. Unlike AddressInfo it is not
 * Serializable, so it cannot be put whole into a Bundle with putSerializable.
 */
package com.elranor.jnb.client.bean;

/**
 * ID card data recognised from the uploaded photos.
 */
public class AuthCidInfo {
    private String realName;
    private String idCardNo;
    private String sex;
    private String startDate;
    private String endDate;
    private String nation;

    public String getRealName() {
        return realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getSex() {
        return sex;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getNation() {
        return nation;
    }
}
