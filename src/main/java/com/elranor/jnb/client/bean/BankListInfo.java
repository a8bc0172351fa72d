/*
 * Read-only data for one bound bank card; nothing in the class writes its fields.
 */
package com.elranor.jnb.client.bean;

/**
 * Bound bank card; bankType > 1 is a company account.
 */
public class BankListInfo {
    private String id;
    private int isDefault;
    private int bankType;
    private String company;
    private String accountName;
    private String bank;
    /**
     * The card number is kept as given, as text; no masking or formatting happens in this class.
     */
    private String cardNo;

    public String getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getBankType() {
        return bankType;
    }

    public String getCompany() {
        return company;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBank() {
        return bank;
    }

    public String getCardNo() {
        return cardNo;
    }
}
