/*
 * Holds one shipping address as read-only data, since nothing in the class writes its fields.
 * Because it implements Serializable, a whole instance can travel in a Bundle or Intent extra.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

/**
 * Shipping address from profile/address; isDefault > 0 marks the default one.
 */
public class AddressInfo implements Serializable {
    private String id;
    private String realName;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String detail;
    /**
     * An int rather than a boolean, so the default test is a numeric comparison, not a flag read.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetail() {
        return detail;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
