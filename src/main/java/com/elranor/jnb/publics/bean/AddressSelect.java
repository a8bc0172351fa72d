/*
 * Serializable holder for one picked region: three names and three codes, each with a plain getter
 * and setter and no checks, so any field may be null.
 */
package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * Province, city and district picked in AddressPickerView, with their codes.
 */
public class AddressSelect implements Serializable {
    private String province;
    private String city;
    private String district;
    /**
     * The codes are separate from the names; an AddressSelect rebuilt from a saved address in
     * AddressAddActivity carries names only, so its codes are null.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }
}
