package com.elranor.jnb.publics.net.body;

/**
 * Cart line id and its new quantity.
 */
public class CartPlusBody {
    private String id;
    private int number;

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
