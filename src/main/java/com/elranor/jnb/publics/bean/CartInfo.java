/*
 * Serializable cart row. id, title, icon and price only have getters, while number, plusOrReduce
 * and selected have setters so the list can change them in place.
 */
package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * One cart row; selected and plusOrReduce are local state.
 */
public class CartInfo implements Serializable {
    private String id;
    private String title;
    private String icon;
    /**
     * Stored as a double; no row total such as price times number is worked out here.
     */
    private double price;
    private int number;
    /**
     * A plain int with no range check; whatever the caller sets is returned unchanged.
     */
    private int plusOrReduce;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPlusOrReduce() {
        return plusOrReduce;
    }

    public void setPlusOrReduce(int plusOrReduce) {
        this.plusOrReduce = plusOrReduce;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
