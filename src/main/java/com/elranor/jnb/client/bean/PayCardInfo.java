package com.elranor.jnb.client.bean;

import java.util.List;

/**
 * Terminal wallet of one day: total and its trades, and the day ("yyyy-MM-dd") they were asked for.
 */
public class PayCardInfo {
    private double total;
    private List<ListBean> list;
    private String date;

    public double getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
