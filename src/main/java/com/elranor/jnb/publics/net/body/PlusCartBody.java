/*
 * Carries one goods item for the cart together with its icon, title, price and points. price is a
 * decimal string. points and type are ints that are 0 when not set.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Item added to the cart.
 */
public class PlusCartBody {
    private String goodsId;
    private String icon;
    private int points;
    private String price;
    private String title;
    private int type;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
