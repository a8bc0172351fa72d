package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * One company, product type or product model in the transfer pickers.
 */
public class TransferChildInfo implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
