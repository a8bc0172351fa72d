package com.elranor.jnb.client.bean;

import java.util.List;

/**
 * Terminal wallet of one day: total and its trades.
 */
public class PayCardInfo {
    private double total;
    private List<ListBean> list;

    public double getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String terminalId;
        private String tradeTime;
        private double amount;

        public String getTerminalId() {
            return terminalId;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
