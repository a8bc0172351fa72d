/*
 * Describes moving a range of terminals from startSn to endSn, together with the owner, the count
 * and the product details. type is an int and goes out as 0 when unset; every other field is a
 * string.
 */
package com.elranor.jnb.publics.net.body;

/**
 * Terminal transfer of an SN range.
 */
public class TransferBody {
    private int type;
    private String belongUserId;
    private String startSn;
    private String endSn;
    /**
     * count is a string, and nothing here derives it from startSn and endSn, so the caller sets it
     * alongside the range.
     */
    private String count;
    private String payCompany;
    private String productType;
    private String productModel;

    public void setType(int type) {
        this.type = type;
    }

    public void setBelongUserId(String belongUserId) {
        this.belongUserId = belongUserId;
    }

    /**
     * startSn and endSn are the only fields that can be read back, so the range can be checked or
     * shown after filling.
     */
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

    public void setCount(String count) {
        this.count = count;
    }

    public void setPayCompany(String payCompany) {
        this.payCompany = payCompany;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }
}
