/*
 * Groups three period blocks, each pairing an int count with a rate string. The blocks are
 * separate classes with differently named count getters (getDay, getWeek and getCurMonth), so code
 * cannot handle them through one type.
 */
package com.elranor.jnb.client.bean;

/**
 * Active merchants of the day, week and month with their share.
 */
public class RzInfo {
    private DayMapBean dayMap;
    private WeekMapBean weekMap;
    private MonthMapBean monthMap;

    public DayMapBean getDayMap() {
        return dayMap;
    }

    public WeekMapBean getWeekMap() {
        return weekMap;
    }

    public MonthMapBean getMonthMap() {
        return monthMap;
    }

    public static class DayMapBean {
        private int day;
        /**
         * rate is kept as text and shown as given; it is never computed from the count in this
         * class.
         */
        private String rate;

        public int getDay() {
            return day;
        }

        public String getRate() {
            return rate;
        }
    }

    public static class WeekMapBean {
        private int week;
        private String rate;

        public int getWeek() {
            return week;
        }

        public String getRate() {
            return rate;
        }
    }

    public static class MonthMapBean {
        private int curMonth;
        private String rate;

        public int getCurMonth() {
            return curMonth;
        }

        public String getRate() {
            return rate;
        }
    }
}
