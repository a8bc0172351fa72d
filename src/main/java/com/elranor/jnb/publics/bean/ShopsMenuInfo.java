/*
 * Holds one category entry for a tab list. Click is the only field with a setter, so the UI can
 * change which entry is marked selected while the other fields stay as loaded.
 */
package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * One shop or product category; click marks the selected tab.
 */
public class ShopsMenuInfo implements Serializable {
    private int id;
    private String categoryName;
    private String cateImg;
    private String categoryImg;
    private boolean click;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCateImg() {
        return cateImg;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
