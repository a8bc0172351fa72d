/*
 * Read-only day summary. total is a double held beside the trade list, not summed from the amounts
 * here, so the two can differ if the source data does.
 */
package com.elranor.jnb.client.bean;

import java.util.List;

/**
 * Terminal trades of one day and their total.
 */
public class TerminalDayInfo {
    private double total;
    private List<ListBean> list;

    public double getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String tradeTime;
        private double amount;

        public String getTradeTime() {
            return tradeTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
