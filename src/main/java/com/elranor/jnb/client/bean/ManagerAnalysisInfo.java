/*
 * Groups the counters totalRegis, totalRead and totalUse for eight periods: the current and
 * previous quarter, month and week, plus today and yesterday. Each period is its own static nested
 * class with the same three int counters, and the outer class only holds one reference to each
 * with plain accessors. All nine classes implement Serializable, which serializing the outer
 * object needs, because each non-null period reference is written out along with it.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

public class ManagerAnalysisInfo implements Serializable {
    /**
     * Period references stay null until set, so callers must null-check each getter's result
     * before reading its counters.
     */
    private NowQuarterBean nowQuarter;
    private BeforeQuarterBean beforeQuarter;
    private NowMonthBean nowMonth;
    private BeforeMonthBean beforeMonth;
    private NowWeekBean nowWeek;
    private BeforeWeekBean beforeWeek;
    private TodayBean today;
    private YesterDayBean yesterDay;

    /**
     * The getters return the stored reference itself, so changes made through it are also seen by
     * this object.
     */
    public NowQuarterBean getNowQuarter() {
        return nowQuarter;
    }

    public void setNowQuarter(NowQuarterBean nowQuarter) {
        this.nowQuarter = nowQuarter;
    }

    public BeforeQuarterBean getBeforeQuarter() {
        return beforeQuarter;
    }

    public void setBeforeQuarter(BeforeQuarterBean beforeQuarter) {
        this.beforeQuarter = beforeQuarter;
    }

    public NowMonthBean getNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(NowMonthBean nowMonth) {
        this.nowMonth = nowMonth;
    }

    public BeforeMonthBean getBeforeMonth() {
        return beforeMonth;
    }

    public void setBeforeMonth(BeforeMonthBean beforeMonth) {
        this.beforeMonth = beforeMonth;
    }

    public NowWeekBean getNowWeek() {
        return nowWeek;
    }

    public void setNowWeek(NowWeekBean nowWeek) {
        this.nowWeek = nowWeek;
    }

    public BeforeWeekBean getBeforeWeek() {
        return beforeWeek;
    }

    public void setBeforeWeek(BeforeWeekBean beforeWeek) {
        this.beforeWeek = beforeWeek;
    }

    public TodayBean getToday() {
        return today;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    public YesterDayBean getYesterDay() {
        return yesterDay;
    }

    public void setYesterDay(YesterDayBean yesterDay) {
        this.yesterDay = yesterDay;
    }

    /**
     * The class is static, so its instances hold no hidden reference to an enclosing
     * ManagerAnalysisInfo and can be created on their own. Its Serializable marker is needed:
     * without it, serializing the outer object would throw NotSerializableException whenever
     * nowQuarter is non-null.
     */
    public static class NowQuarterBean implements Serializable {
        /**
         * The counters are ints that read as 0 when unset, and they cap at Integer.MAX_VALUE
         * (2147483647).
         */
        private int totalRegis;
        private int totalRead;
        private int totalUse;

        public int getTotalRegis() {
            return totalRegis;
        }

        public void setTotalRegis(int totalRegis) {
            this.totalRegis = totalRegis;
        }

        public int getTotalRead() {
            return totalRead;
        }

        public void setTotalRead(int totalRead) {
            this.totalRead = totalRead;
        }

        public int getTotalUse() {
            return totalUse;
        }

        public void setTotalUse(int totalUse) {
            this.totalUse = totalUse;
        }
    }

    /**
     * BeforeQuarterBean has the same fields as NowQuarterBean but is a distinct type, so a value
     * of one cannot be assigned to the other. Code that handles every period must take each type
     * separately or copy the counters across.
     */
    public static class BeforeQuarterBean implements Serializable {
        private int totalRegis;
        private int totalRead;
        private int totalUse;

        public int getTotalRegis() {
            return totalRegis;
        }

        public void setTotalRegis(int totalRegis) {
            this.totalRegis = totalRegis;
        }

        public int getTotalRead() {
            return totalRead;
        }

        public void setTotalRead(int totalRead) {
            this.totalRead = totalRead;
        }

        public int getTotalUse() {
            return totalUse;
        }

        public void setTotalUse(int totalUse) {
            this.totalUse = totalUse;
        }
    }

    /**
     * Backs nowMonth. It is shaped exactly like the quarter classes and is likewise Serializable,
     * so it is written out with the outer object.
     */
    public static class NowMonthBean implements Serializable {
        private int totalRegis;
        private int totalRead;
        private int totalUse;

        public int getTotalRegis() {
            return totalRegis;
        }

        public void setTotalRegis(int totalRegis) {
            this.totalRegis = totalRegis;
        }

        public int getTotalRead() {
            return totalRead;
        }

        public void setTotalRead(int totalRead) {
            this.totalRead = totalRead;
        }

        public int getTotalUse() {
            return totalUse;
        }

        public void setTotalUse(int totalUse) {
            this.totalUse = totalUse;
        }
    }

    /**
     * Backs beforeMonth. Its three counters have no link to NowMonthBean's, so any
     * month-over-month difference is left to callers; for example, 120 now against 100 before is a
     * change of 20.
     */
    public static class BeforeMonthBean implements Serializable {
        private int totalRegis;
        private int totalRead;
        private int totalUse;

        public int getTotalRegis() {
            return totalRegis;
        }

        public void setTotalRegis(int totalRegis) {
            this.totalRegis = totalRegis;
        }

        public int getTotalRead() {
            return totalRead;
        }

        public void setTotalRead(int totalRead) {
            this.totalRead = totalRead;
        }

        public int getTotalUse() {
            return totalUse;
        }

        public void setTotalUse(int totalUse) {
            this.totalUse = totalUse;
        }
    }

    /**
     * Backs nowWeek. A fresh instance reads 0 for all three counters until its setters run.
     */
    public static class NowWeekBean implements Serializable {
        private int totalRegis;
        private int totalRead;
        private int totalUse;

        public int getTotalRegis() {
            return totalRegis;
        }

        public void setTotalRegis(int totalRegis) {
            this.totalRegis = totalRegis;
        }

        public int getTotalRead() {
            return totalRead;
        }

        public void setTotalRead(int totalRead) {
            this.totalRead = totalRead;
        }

        public int getTotalUse() {
            return totalUse;
        }

        public void setTotalUse(int totalUse) {
            this.totalUse = totalUse;
        }
    }

    /**
     * Backs beforeWeek. It repeats the same three int fields as every other nested class here and
     * ManagerTotalInfo, so a field added to one must be added to each by hand.
     */
    public static class BeforeWeekBean implements Serializable {
        private int totalRegis;
        private int totalRead;
        private int totalUse;

        public int getTotalRegis() {
            return totalRegis;
        }

        public void setTotalRegis(int totalRegis) {
            this.totalRegis = totalRegis;
        }

        public int getTotalRead() {
            return totalRead;
        }

        public void setTotalRead(int totalRead) {
            this.totalRead = totalRead;
        }

        public int getTotalUse() {
            return totalUse;
        }

        public void setTotalUse(int totalUse) {
            this.totalUse = totalUse;
        }
    }

    /**
     * Backs today. Like the others it is a public static type, so code elsewhere can build one
     * directly and pass it to setToday.
     */
    public static class TodayBean implements Serializable {
        private int totalRegis;
        private int totalRead;
        private int totalUse;

        public int getTotalRegis() {
            return totalRegis;
        }

        public void setTotalRegis(int totalRegis) {
            this.totalRegis = totalRegis;
        }

        public int getTotalRead() {
            return totalRead;
        }

        public void setTotalRead(int totalRead) {
            this.totalRead = totalRead;
        }

        public int getTotalUse() {
            return totalUse;
        }

        public void setTotalUse(int totalUse) {
            this.totalUse = totalUse;
        }
    }

    /**
     * Backs yesterDay, the last of the eight period types, with the same three counters.
     */
    public static class YesterDayBean implements Serializable {
        private int totalRegis;
        private int totalRead;
        private int totalUse;

        public int getTotalRegis() {
            return totalRegis;
        }

        public void setTotalRegis(int totalRegis) {
            this.totalRegis = totalRegis;
        }

        public int getTotalRead() {
            return totalRead;
        }

        public void setTotalRead(int totalRead) {
            this.totalRead = totalRead;
        }

        public int getTotalUse() {
            return totalUse;
        }

        public void setTotalUse(int totalUse) {
            this.totalUse = totalUse;
        }
    }
}
