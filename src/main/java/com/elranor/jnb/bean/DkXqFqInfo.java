/*
 * Groups three read-only parts of one detail response: the plan, its owner and the repayment rows.
 * There are no setters anywhere, so every value is kept as parsed, and any part missing from the
 * data stays null. Nothing here ties the sum of the repayment rows to the plan's amount, or the
 * number of rows to its issue, so a screen showing both shows them as given.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Instalment details of a withholding plan: plan, owner and repayment rows.
 */
public class DkXqFqInfo implements Serializable {
    private WithholdBean withhold;
    private OwnerBean owner;
    /**
     * May be null or empty; each row holds one amount and a due date as text.
     */
    private List<RepaymentBean> repayment;

    public WithholdBean getWithhold() {
        return withhold;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public List<RepaymentBean> getRepayment() {
        return repayment;
    }

    /**
     * The plan itself.
     */
    public static class WithholdBean implements Serializable {
        /**
         * The plan's id is an int, while ownerId below is a string.
         */
        private int id;
        private String name;
        private String companyName;
        private String productType;
        private String productModel;
        private int counts;
        private String ownerId;
        /**
         * amount and overdueRate are doubles, stored as received with no unit or scale applied
         * here.
         */
        private double amount;
        private int issue;
        private double overdueRate;
        private String remark;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductModel() {
            return productModel;
        }

        public int getCounts() {
            return counts;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public double getAmount() {
            return amount;
        }

        public int getIssue() {
            return issue;
        }

        public double getOverdueRate() {
            return overdueRate;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * The merchant the plan is for.
     */
    public static class OwnerBean implements Serializable {
        private String userName;
        private String phone;

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * One instalment and its due date.
     */
    public static class RepaymentBean implements Serializable {
        private double money;
        /**
         * Kept as text, not parsed into a date.
         */
        private String dueDate;

        public double getMoney() {
            return money;
        }

        public String getDueDate() {
            return dueDate;
        }
    }
}
