/*
 * Nests earnings totals over a page of reward records. getList returns a ListBean and its
 * getRecords gives the rows, so callers must check both levels for null.
 */
package com.elranor.jnb.client.bean;

import java.util.List;

/**
 * Invitation earnings and a page of reward records.
 */
public class InvitationDetailInfo {
    /**
     * balance is a double while each record's money is a string, so the totals and the rows use
     * different types.
     */
    private double balance;
    private int integral;
    private ListBean list;

    public double getBalance() {
        return balance;
    }

    public int getIntegral() {
        return integral;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * Despite its name, list is a single ListBean object, not a collection.
     */
    public static class ListBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * rewardType > 0 is money, otherwise points.
         */
        public static class RecordsBean {
            private String content;
            private String createTime;
            private String money;
            private int rewardType;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMoney() {
                return money;
            }

            public int getRewardType() {
                return rewardType;
            }
        }
    }
}
