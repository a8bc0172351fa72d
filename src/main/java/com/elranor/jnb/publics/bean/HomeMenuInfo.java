package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * One menu entry: a label, a drawable id and an optional red dot.
 */
public class HomeMenuInfo implements Serializable {
    private String menuName;
    private int menuIcon;
    private boolean ponitShow;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public boolean isPonitShow() {
        return ponitShow;
    }
}
