package com.elranor.jnb.bean;

import java.io.Serializable;

/**
 * One device SN in the picker, with its selected mark.
 */
public class DkSelectSn implements Serializable {
    private String sn;
    private boolean select;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
