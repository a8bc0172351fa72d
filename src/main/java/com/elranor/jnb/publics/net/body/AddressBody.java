package com.elranor.jnb.publics.net.body;

/**
 * Body of profile/saveAddress and profile/updateAddress, filled by AddressAddActivity. Field
 * names are those of AddressInfo; id is set only for an update.
 */
public class AddressBody {
    private String id;
    private String realName;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String detail;

    public void setId(String id) {
        this.id = id;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
