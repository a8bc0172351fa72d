/*
 * Holds terminal counts for the current user and one row per user below them, with getters only.
 * The six totals and each row's three counts arrive as separate ints. Nothing here checks that the
 * rows add up to the totals.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Terminal totals of the user and the merchants or agents under them, each with their own counts.
 */
public class PosManagerInfo implements Serializable {
    private int product;
    /**
     * unbinding and binding are kept apart, and their sum is not checked against product.
     */
    private int unbinding;
    private int binding;
    private int activation;
    private int standard;
    private int cashBack;
    private List<ListBean> list;

    public int getProduct() {
        return product;
    }

    public int getUnbinding() {
        return unbinding;
    }

    public int getBinding() {
        return binding;
    }

    public int getActivation() {
        return activation;
    }

    public int getStandard() {
        return standard;
    }

    public int getCashBack() {
        return cashBack;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One user below the current one, with their own product, activation and standard counts;
     * userType is kept as received.
     */
    public static class ListBean implements Serializable {
        private String userId;
        private String userName;
        private String phone;
        private String createTime;
        private int userType;
        private int product;
        private int activation;
        private int standard;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getUserType() {
            return userType;
        }

        public int getProduct() {
            return product;
        }

        public int getActivation() {
            return activation;
        }

        public int getStandard() {
            return standard;
        }
    }
}
