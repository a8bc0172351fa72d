/*
 * Sends one id as a one-field JSON object keyed id.
 */
package com.elranor.jnb.publics.net.body;

/**
 * A single id.
 */
public class IdBody {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
