package com.elranor.jnb.client.bean;

/**
 * Child merchant a terminal can be transferred to; id is numeric text.
 */
public class MachineChildInfo {
    private String id;
    private String userName;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
