/*
 * Holds a profit summary and per-product balances, with getters only. The overall balance is not
 * checked against the sum of the list's balances.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Profit summary plus the per-product balances.
 */
public class ProfitInfo implements Serializable {
    private double balance;
    private double total;
    /**
     * withdraw is kept as received, not derived from total and balance.
     */
    private double withdraw;
    private List<ListBean> list;

    public double getBalance() {
        return balance;
    }

    public double getTotal() {
        return total;
    }

    public double getWithdraw() {
        return withdraw;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Balance of one product.
     */
    public static class ListBean implements Serializable {
        private String productName;
        private double balance;

        public String getProductName() {
            return productName;
        }

        public double getBalance() {
            return balance;
        }
    }
}
