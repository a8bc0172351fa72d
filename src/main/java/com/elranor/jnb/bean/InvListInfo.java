/*
 * Holds an invitation response: two counts and one page of invited users, with getters only.
 * Fields missing from the data stay 0, or null for the list.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Invitation totals plus one page of invited users.
 */
public class InvListInfo implements Serializable {
    /**
     * invTotal and invNum are separate counts, and nothing here relates them.
     */
    private int invTotal;
    private int invNum;
    private List<ListBean> list;

    public int getInvTotal() {
        return invTotal;
    }

    public int getInvNum() {
        return invNum;
    }

    public List<ListBean> getList() {
        // Null when the data has no list.
        return list;
    }

    /**
     * One invited user; userType 1 is a merchant.
     */
    public static class ListBean implements Serializable {
        private int userType;
        private String userName;
        private String createTime;
        private int product;
        /**
         * Getter follows the field name as it is spelled: getActivationt.
         */
        private int activationt;
        private int standard;

        public int getUserType() {
            return userType;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getProduct() {
            return product;
        }

        public int getActivationt() {
            return activationt;
        }

        public int getStandard() {
            return standard;
        }
    }
}
