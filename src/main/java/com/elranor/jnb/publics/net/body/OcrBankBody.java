/*
 * Request body holding a bank card image as a String in bankCardImg, which is null until set.
 */
package com.elranor.jnb.publics.net.body;

public class OcrBankBody {

    private String bankCardImg;

    public String getBankCardImg() {
        return bankCardImg;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }
}
