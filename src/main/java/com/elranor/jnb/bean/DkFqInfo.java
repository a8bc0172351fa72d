package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * One instalment of a withholding plan: period number and amount.
 */
public class DkFqInfo implements Serializable {
    private int period;
    private double money;

    public int getPeriod() {
        return period;
    }

    public double getMoney() {
        return money;
    }
}
