/*
 * Holds a policy template. Only the two reward lists can be replaced through setters; all other
 * fields are read-only. ActivatesBean is the single rule shape: LevelsBean adds nothing to it, and
 * PolicyDetailedInfo's ActivatedBean extends it and uses type as its list item type. The edit
 * adapters show days and reward through String.valueOf, so a reward of 5 is shown as "5.0". Their
 * parsed input is passed on to a listener that updates the rules.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A policy template: rates, flags and its activation and swipe rewards.
 */
public class PolicyInfo implements Serializable {
    private String id;
    private String policyName;
    private String policySerial;
    private String superName;
    private String superId;
    private String createTime;
    /**
     * The four profit rates are doubles and are not range-checked here.
     */
    private double sfProfit;
    private double ptProfit;
    private double ysfProfit;
    private double vipProfit;
    /**
     * isDel, del and status are three separate flags, with nothing tying them together.
     */
    private int isDel;
    private boolean status;
    private int del;
    private List<ActivatesBean> activates;
    private List<LevelsBean> levels;

    public String getId() {
        return id;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getPolicySerial() {
        return policySerial;
    }

    public String getSuperName() {
        return superName;
    }

    public String getSuperId() {
        return superId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getSfProfit() {
        return sfProfit;
    }

    public double getPtProfit() {
        return ptProfit;
    }

    public double getYsfProfit() {
        return ysfProfit;
    }

    public double getVipProfit() {
        return vipProfit;
    }

    public int getIsDel() {
        return isDel;
    }

    public boolean isStatus() {
        return status;
    }

    public int getDel() {
        return del;
    }

    public List<ActivatesBean> getActivates() {
        return activates;
    }

    /**
     * Replaces the list reference; the passed list is not copied.
     */
    public void setActivates(List<ActivatesBean> activates) {
        this.activates = activates;
    }

    public List<LevelsBean> getLevels() {
        return levels;
    }

    public void setLevels(List<LevelsBean> levels) {
        this.levels = levels;
    }

    /**
     * One reward rule: within days, for amount, pay reward; type 1 is activation.
     */
    public static class ActivatesBean implements Serializable {
        private String id;
        private String policyId;
        /**
         * 1 marks an activation rule; ActivatedBean also returns this value as its list item type.
         */
        private int type;
        /**
         * Whole days; the edit adapters parse typed input with Integer.parseInt, so "3.5" fails
         * and shows an error instead of being saved.
         */
        private int days;
        /**
         * The activation edit row binds only days and reward, so amount is edited only in swipe
         * rows.
         */
        private double amount;
        private double reward;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPolicyId() {
            return policyId;
        }

        public void setPolicyId(String policyId) {
            this.policyId = policyId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }
    }

    /**
     * A swipe-card reward rule; same fields as ActivatesBean.
     */
    public static class LevelsBean extends ActivatesBean {
    }
}
