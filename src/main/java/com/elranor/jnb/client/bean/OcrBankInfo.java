package com.elranor.jnb.client.bean;

/**
 * Bank card recognised from a photo.
 */
public class OcrBankInfo {
    private String bank_card_number;
    private String bank_name;

    public String getBank_card_number() {
        return bank_card_number;
    }

    public String getBank_name() {
        return bank_name;
    }
}
