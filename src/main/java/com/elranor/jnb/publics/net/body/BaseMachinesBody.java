package com.elranor.jnb.publics.net.body;

/**
 * Identifies one terminal by its SN.
 */
public class BaseMachinesBody {
    private String sn;

    public void setSn(String sn) {
        this.sn = sn;
    }
}
