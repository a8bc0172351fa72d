/*
 * money is a double, unlike the decimal strings used for amounts in the other request bodies.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Amount to withdraw.
 */
public class WithdrawBody {
    private double money;

    public void setMoney(double money) {
        this.money = money;
    }
}
