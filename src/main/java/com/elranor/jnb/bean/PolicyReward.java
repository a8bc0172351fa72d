package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * One reward rule as sent (as JSON text) when a policy is saved.
 */
public class PolicyReward implements Serializable {
    private int days;
    private String amount;
    private String reward;

    public void setDays(int days) {
        this.days = days;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
