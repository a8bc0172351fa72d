/*
 * Request body carrying three string identifiers: a company, a product type and a product model.
 * Each stays null until its setter runs. The field listing below records all three as strings.
 */
package com.elranor.jnb.publics.net.body;

public class DkSnBody {

    /**
     * companyId : string
     * productModelId : string
     * productTypeId : string
     */

    private String companyId;
    private String productModelId;
    private String productTypeId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getProductModelId() {
        return productModelId;
    }

    public void setProductModelId(String productModelId) {
        this.productModelId = productModelId;
    }
}
