package com.elranor.jnb.client.bean;

/**
 * Company, type and model found for an SN.
 */
public class SnSearchInfo {
    private String payCompany;
    private String productType;
    private String productModel;

    public String getPayCompany() {
        return payCompany;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductModel() {
        return productModel;
    }
}
