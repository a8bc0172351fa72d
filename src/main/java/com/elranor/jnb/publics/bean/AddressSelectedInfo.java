package com.elranor.jnb.publics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The region tree read from the address_new.json asset.
 */
public class AddressSelectedInfo implements Serializable {
    private List<AddressItemBean> province;
    private List<AddressItemBean> city;
    private List<AddressItemBean> district;

    public List<AddressItemBean> getProvince() {
        return province;
    }

    public List<AddressItemBean> getCity() {
        return city;
    }

    public List<AddressItemBean> getDistrict() {
        return district;
    }

    /**
     * One region: i its code, n its name, p its parent's code.
     */
    public static class AddressItemBean implements Serializable {
        private String i;
        private String n;
        private String p;

        public String getI() {
            return i;
        }

        public String getN() {
            return n;
        }

        public String getP() {
            return p;
        }
    }
}
