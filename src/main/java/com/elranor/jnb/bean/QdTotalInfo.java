/*
 * Bundles three groups of per-period statistics, each in its own static nested Serializable bean.
 * TradeBean and ActivateBean use trade- and activate-prefixed names, and RegisterBean uses the
 * same periods without a prefix. The outer object only holds the three references, so reading a
 * count takes two calls, such as getTrade().getTradeToday(). That chain throws
 * NullPointerException if setTrade was never called, because each reference starts null. All
 * counts are ints that start at 0.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

public class QdTotalInfo implements Serializable {

    /**
     * Each setter stores the reference it is given without copying it. Later changes made through
     * that bean object show up through this one as well.
     */
    private TradeBean trade;
    private ActivateBean activate;
    private RegisterBean register;

    public TradeBean getTrade() {
        return trade;
    }

    public void setTrade(TradeBean trade) {
        this.trade = trade;
    }

    public ActivateBean getActivate() {
        return activate;
    }

    public void setActivate(ActivateBean activate) {
        this.activate = activate;
    }

    public RegisterBean getRegister() {
        return register;
    }

    public void setRegister(RegisterBean register) {
        this.register = register;
    }

    /**
     * Static, so an instance needs no enclosing QdTotalInfo and holds no hidden reference to one.
     * It must be Serializable itself, or serializing a QdTotalInfo whose trade is non-null would
     * throw NotSerializableException.
     */
    public static class TradeBean implements Serializable{

        /**
         * tradeTotal is stored on its own. Nothing here sums the daily and monthly fields into it
         * or checks it against them.
         */
        private int tradeCurMonth;
        private int tradeTotal;

        private int tradeYesterday;
        private int tradeToday;

        private int tradeLastMonth;

        public int getTradeYesterday() {
            return tradeYesterday;
        }

        public void setTradeYesterday(int tradeYesterday) {
            this.tradeYesterday = tradeYesterday;
        }



        public int getTradeToday() {
            return tradeToday;
        }

        public void setTradeToday(int tradeToday) {
            this.tradeToday = tradeToday;
        }

        public int getTradeCurMonth() {
            return tradeCurMonth;
        }

        public void setTradeCurMonth(int tradeCurMonth) {
            this.tradeCurMonth = tradeCurMonth;
        }

        public int getTradeTotal() {
            return tradeTotal;
        }

        public void setTradeTotal(int tradeTotal) {
            this.tradeTotal = tradeTotal;
        }

        public int getTradeLastMonth() {
            return tradeLastMonth;
        }

        public void setTradeLastMonth(int tradeLastMonth) {
            this.tradeLastMonth = tradeLastMonth;
        }
    }

    /**
     * Same shape as TradeBean with activate-prefixed names. It needs Serializable for the same
     * reason: QdTotalInfo serializes whatever bean it references.
     */
    public static class ActivateBean implements Serializable{

        private int activateCurMonth;
        private int activateTotal;
        private int activateYesterday;

        public int getActivateYesterday() {
            return activateYesterday;
        }

        public void setActivateYesterday(int activateYesterday) {
            this.activateYesterday = activateYesterday;
        }

        public int getActivateToday() {
            return activateToday;
        }

        public void setActivateToday(int activateToday) {
            this.activateToday = activateToday;
        }

        /**
         * Declared after the accessors that use them. Position has no effect on behaviour, and
         * both fields start at 0 until set.
         */
        private int activateToday;
        private int activateLastMonth;

        public int getActivateCurMonth() {
            return activateCurMonth;
        }

        public void setActivateCurMonth(int activateCurMonth) {
            this.activateCurMonth = activateCurMonth;
        }

        public int getActivateTotal() {
            return activateTotal;
        }

        public void setActivateTotal(int activateTotal) {
            this.activateTotal = activateTotal;
        }

        public int getActivateLastMonth() {
            return activateLastMonth;
        }

        public void setActivateLastMonth(int activateLastMonth) {
            this.activateLastMonth = activateLastMonth;
        }
    }

    /**
     * Covers the same periods as the other two beans but without a prefix, so callers write
     * getRegister().getToday() and getRegister().getTotal().
     */
    public static class RegisterBean implements Serializable{

        private int curMonth;
        private int total;

        private int yesterday;
        private int today;

        public int getYesterday() {
            return yesterday;
        }

        public void setYesterday(int yesterday) {
            this.yesterday = yesterday;
        }

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public int getCurMonth() {
            return curMonth;
        }

        public void setCurMonth(int curMonth) {
            this.curMonth = curMonth;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getLastMonth() {
            return lastMonth;
        }

        public void setLastMonth(int lastMonth) {
            this.lastMonth = lastMonth;
        }

        /**
         * Declared last but acts like the other fields: it reads 0 until setLastMonth is called.
         */
        private int lastMonth;
    }
}
