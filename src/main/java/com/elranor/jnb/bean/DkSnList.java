/*
 * A mutable row that the app fills with setters. Both SN ends are strings.
 */
package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * One SN range row of a withholding request.
 */
public class DkSnList implements Serializable {
    private String startSn;
    private String endSn;
    /**
     * total can be set but has no getter here, and it is not derived from startSn and endSn, so
     * the caller must set it.
     */
    private int total;

    public String getStartSn() {
        return startSn;
    }

    public void setStartSn(String startSn) {
        this.startSn = startSn;
    }

    public String getEndSn() {
        return endSn;
    }

    public void setEndSn(String endSn) {
        this.endSn = endSn;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
