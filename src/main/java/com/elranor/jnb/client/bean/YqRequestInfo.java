/*
 * Three nested blocks, one each for invites, registered users and unregistered users. Each block
 * has the same seven int counts: total, current and last month, this and last week, today and
 * yesterday. The blocks are distinct classes with identical fields, so a helper that reads one
 * cannot take another without separate overloads.
 */
package com.elranor.jnb.client.bean;

/**
 * Invite, registered and unregistered counts by period.
 */
public class YqRequestInfo {
    private InvCodeBean invCode;
    private RegisterBean register;
    private UnRegisterBean unRegister;

    public InvCodeBean getInvCode() {
        return invCode;
    }

    public RegisterBean getRegister() {
        return register;
    }

    public UnRegisterBean getUnRegister() {
        return unRegister;
    }

    /**
     * Counts for invitation codes; every field defaults to 0 when no value is supplied.
     */
    public static class InvCodeBean {
        /**
         * total is a separate count; nothing here checks it against the period fields.
         */
        private int total;
        /**
         * curMonth and lastMonth sit beside week and lastWeek, so month and week comparisons each
         * use a pair of getters.
         */
        private int curMonth;
        private int lastMonth;
        private int week;
        private int lastWeek;
        private int today;
        private int yesterday;

        public int getTotal() {
            return total;
        }

        public int getCurMonth() {
            return curMonth;
        }

        public int getLastMonth() {
            return lastMonth;
        }

        public int getWeek() {
            return week;
        }

        public int getLastWeek() {
            return lastWeek;
        }

        public int getToday() {
            return today;
        }

        public int getYesterday() {
            return yesterday;
        }
    }

    /**
     * Registered counts, split by the same seven periods as InvCodeBean.
     */
    public static class RegisterBean {
        private int total;
        private int curMonth;
        private int lastMonth;
        private int week;
        private int lastWeek;
        private int today;
        private int yesterday;

        public int getTotal() {
            return total;
        }

        public int getCurMonth() {
            return curMonth;
        }

        public int getLastMonth() {
            return lastMonth;
        }

        public int getWeek() {
            return week;
        }

        public int getLastWeek() {
            return lastWeek;
        }

        public int getToday() {
            return today;
        }

        public int getYesterday() {
            return yesterday;
        }
    }

    /**
     * Unregistered counts by the same seven periods. Code comparing it with RegisterBean must read
     * each getter pair by hand, for example getToday from both.
     */
    public static class UnRegisterBean {
        private int total;
        private int curMonth;
        private int lastMonth;
        private int week;
        private int lastWeek;
        private int today;
        private int yesterday;

        public int getTotal() {
            return total;
        }

        public int getCurMonth() {
            return curMonth;
        }

        public int getLastMonth() {
            return lastMonth;
        }

        public int getWeek() {
            return week;
        }

        public int getLastWeek() {
            return lastWeek;
        }

        public int getToday() {
            return today;
        }

        public int getYesterday() {
            return yesterday;
        }
    }
}
