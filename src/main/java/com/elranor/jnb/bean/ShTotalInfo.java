package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * Agent merchant totals in four sections, each with total, month and today counts.
 */
public class ShTotalInfo implements Serializable {
    private ZtMapBean ztMap;
    private ZgMapBean zgMap;
    private TkMapBean tkMap;
    private TotalMapBean totalMap;

    public ZtMapBean getZtMap() {
        return ztMap;
    }

    public ZgMapBean getZgMap() {
        return zgMap;
    }

    public TkMapBean getTkMap() {
        return tkMap;
    }

    public TotalMapBean getTotalMap() {
        return totalMap;
    }

    /**
     * Counts of one section.
     */
    public static class ZtMapBean implements Serializable {
        private int total;
        private int curMonth;
        private int today;

        public int getTotal() {
            return total;
        }

        public int getCurMonth() {
            return curMonth;
        }

        public int getToday() {
            return today;
        }
    }

    /**
     * Same counts as ZtMapBean.
     */
    public static class ZgMapBean extends ZtMapBean {
    }

    /**
     * Same counts as ZtMapBean.
     */
    public static class TkMapBean extends ZtMapBean {
    }

    /**
     * Same counts as ZtMapBean.
     */
    public static class TotalMapBean extends ZtMapBean {
    }
}
