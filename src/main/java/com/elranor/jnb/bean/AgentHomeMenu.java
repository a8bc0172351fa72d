package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * One entry of the agent home menu: a label and a drawable id.
 */
public class AgentHomeMenu implements Serializable {
    private String menuName;
    private int menuIcon;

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
}
