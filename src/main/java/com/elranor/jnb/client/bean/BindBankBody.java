/*
 * A request body filled in through setters. Of its five fields only cardNo has a getter, so it is
 * the one value other code can read back from the object.
 */
package com.elranor.jnb.client.bean;

/**
 * Bank card to bind (personal or company).
 */
public class BindBankBody {
    private String bankCardImg;
    private String bank;
    private String accountName;
    /**
     * Stays null unless setCompany is called.
     */
    private String company;
    private String cardNo;

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
