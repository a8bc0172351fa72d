/*
 * Carries the chosen address from the picking screen to whoever is subscribed. Every field has a
 * setter: the sender fills the copy it posts, and receivers read the values back.
 */
package com.elranor.jnb.publics.event;

/**
 * EventBus event: an address was picked for an order.
 */
public class EventAdressSelected {
    /**
     * Identifies the address record; the other fields are its display parts.
     */
    private String addressId;
    private String realName;
    private String phone;
    /**
     * Province, city, district and detail are kept separate, so a receiver that needs one line
     * must join them itself.
     */
    private String province;
    private String city;
    private String district;
    private String detail;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
