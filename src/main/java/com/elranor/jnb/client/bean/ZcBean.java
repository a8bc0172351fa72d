/*
 * Groups four nested Serializable holders under one outer object: a register map, a register
 * count, a wait-receive map and an activate map. Each is reached through its own getter and
 * setter. The map beans carry rate and total as Strings, so any numeric parsing or formatting
 * happens outside these classes. Every nested class implements Serializable, so serializing the
 * outer object also writes whichever nested beans are set.
 */
package com.elranor.jnb.client.bean;

import java.io.Serializable;

public class ZcBean implements Serializable{
    /**
     * All four references start null, and each getter returns whatever was last set without
     * creating a default instance.
     */
    private RegisterMapBean registerMap;
    private RegisterCountBean registerCount;
    private WaitReceiveMapBean waitReceiveMap;
    private ActivateMapBean activateMap;

    public RegisterMapBean getRegisterMap() {
        return registerMap;
    }

    public void setRegisterMap(RegisterMapBean registerMap) {
        this.registerMap = registerMap;
    }

    public RegisterCountBean getRegisterCount() {
        return registerCount;
    }

    public void setRegisterCount(RegisterCountBean registerCount) {
        this.registerCount = registerCount;
    }

    public WaitReceiveMapBean getWaitReceiveMap() {
        return waitReceiveMap;
    }

    public void setWaitReceiveMap(WaitReceiveMapBean waitReceiveMap) {
        this.waitReceiveMap = waitReceiveMap;
    }

    public ActivateMapBean getActivateMap() {
        return activateMap;
    }

    public void setActivateMap(ActivateMapBean activateMap) {
        this.activateMap = activateMap;
    }

    /**
     * Declared static, so an instance needs no enclosing ZcBean and can be built and passed around
     * alone.
     */
    public static class RegisterMapBean implements Serializable{
        /**
         * rate, total and register are plain Strings, and nothing here computes or checks any
         * relation among them, such as rate derived from register and total.
         */
        private String rate;
        private String total;
        private String register;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getRegister() {
            return register;
        }

        public void setRegister(String register) {
            this.register = register;
        }
    }

    /**
     * Mixes String status counts with int browse counters. The String fields default to null and
     * the int fields to 0, so callers meet two different forms of an unset value.
     */
    public static class RegisterCountBean implements Serializable{
        private String waitAct;
        private String waitReceive;
        private String success;
        private String other;
        /**
         * These three int fields match YqTotalInfo by name and type, but no code here copies
         * values between the two classes.
         */
        private int todayBrowse;
        private int yesterdayBrowse;
        private int historyBrowse;

        public String getWaitAct() {
            return waitAct;
        }

        public void setWaitAct(String waitAct) {
            this.waitAct = waitAct;
        }

        public String getWaitReceive() {
            return waitReceive;
        }

        public void setWaitReceive(String waitReceive) {
            this.waitReceive = waitReceive;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public int getTodayBrowse() {
            return todayBrowse;
        }

        public void setTodayBrowse(int todayBrowse) {
            this.todayBrowse = todayBrowse;
        }

        public int getYesterdayBrowse() {
            return yesterdayBrowse;
        }

        public void setYesterdayBrowse(int yesterdayBrowse) {
            this.yesterdayBrowse = yesterdayBrowse;
        }

        public int getHistoryBrowse() {
            return historyBrowse;
        }

        public void setHistoryBrowse(int historyBrowse) {
            this.historyBrowse = historyBrowse;
        }
    }

    /**
     * Has the same three fields as RegisterMapBean but is a separate type, so an instance of one
     * cannot be assigned where the other is expected.
     */
    public static class WaitReceiveMapBean implements Serializable{
        private String rate;
        private String total;
        private String register;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getRegister() {
            return register;
        }

        public void setRegister(String register) {
            this.register = register;
        }
    }

    /**
     * Swaps register for unActivate and otherwise has the shape of the other two map beans, with
     * rate and total also held as Strings.
     */
    public static class ActivateMapBean implements Serializable{
        private String rate;
        private String total;
        private String unActivate;

        public String getUnActivate() {
            return unActivate;
        }

        public void setUnActivate(String unActivate) {
            this.unActivate = unActivate;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
