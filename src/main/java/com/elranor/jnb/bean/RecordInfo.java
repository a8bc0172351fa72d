/*
 * Holds one withdrawal record, with getters only. Money is a double and the time is text.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * One withdrawal record; status 0 pending to 4 rejected.
 */
public class RecordInfo implements Serializable {
    /**
     * Values outside 0 to 4 are not rejected here.
     */
    private int status;
    private String productType;
    private String productName;
    private String createTime;
    private double money;

    public int getStatus() {
        return status;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductName() {
        return productName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }
}
