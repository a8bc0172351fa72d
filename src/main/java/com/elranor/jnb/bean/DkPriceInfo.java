package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * Unit price of a product model.
 */
public class DkPriceInfo implements Serializable {
    private double price;

    public double getPrice() {
        return price;
    }
}
