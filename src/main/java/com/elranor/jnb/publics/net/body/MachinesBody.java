package com.elranor.jnb.publics.net.body;

/**
 * Terminal SN plus the day asked for.
 */
public class MachinesBody extends BaseMachinesBody {
    private String date;

    public void setDate(String date) {
        this.date = date;
    }
}
