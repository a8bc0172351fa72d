/*
 * Holds a bill response as received: there are no setters, so each field keeps what parsing put in
 * it or its default. The total appears twice, as the double tread and as the string treadTotal,
 * and nothing here keeps the two in step.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bill page: trade totals plus one page of rows.
 */
public class BillInfo implements Serializable {
    private double tread;
    private String treadTotal;
    private List<ListBean> list;

    public double getTread() {
        return tread;
    }

    public String getTreadTotal() {
        return treadTotal;
    }

    /**
     * Stays null when the data has no list, so callers check before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One bill row; userType 1 is a merchant.
     */
    public static class ListBean implements Serializable {
        private int userType;
        private String userName;
        private double trade;

        public int getUserType() {
            return userType;
        }

        public String getUserName() {
            return userName;
        }

        public double getTrade() {
            return trade;
        }
    }
}
