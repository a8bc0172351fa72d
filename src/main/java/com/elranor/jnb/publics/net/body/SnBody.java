/*
 * Sends one terminal SN; it has the same single sn field as BaseMachinesBody.
 */
package com.elranor.jnb.publics.net.body;

/**
 * A terminal SN.
 */
public class SnBody {
    private String sn;

    public void setSn(String sn) {
        this.sn = sn;
    }
}
