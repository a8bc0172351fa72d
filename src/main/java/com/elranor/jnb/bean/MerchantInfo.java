/*
 * Holds a channel or merchant page with getters only. The superior is read from the key "super",
 * which is a Java keyword and cannot be a field name. Each row keeps its id as a string and three
 * device counts as ints.
 */
package com.elranor.jnb.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Channel/merchant page: the superior (JSON "super") and one page of rows.
 */
public class MerchantInfo implements Serializable {
    /**
     * Gson maps the JSON key "super" onto superX through this annotation; renaming the field is
     * safe, but removing the annotation makes the superior always null.
     */
    @SerializedName("super")
    private SuperBean superX;
    private List<ListBean> list;

    public SuperBean getSuperX() {
        return superX;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The superior's name and phone.
     */
    public static class SuperBean implements Serializable {
        private String superName;
        private String phone;

        public String getSuperName() {
            return superName;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * One merchant or channel row with its device counts.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String userName;
        private String phone;
        /**
         * The field name getNum produces the getter name getGetNum.
         */
        private int getNum;
        private int activeNum;
        private int standardNum;
        /**
         * Registration date kept as text.
         */
        private String regDate;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public int getGetNum() {
            return getNum;
        }

        public int getActiveNum() {
            return activeNum;
        }

        public int getStandardNum() {
            return standardNum;
        }

        public String getRegDate() {
            return regDate;
        }
    }
}
