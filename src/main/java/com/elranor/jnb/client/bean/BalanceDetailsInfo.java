package com.elranor.jnb.client.bean;

/**
 * One row of the balance or points detail list.
 */
public class BalanceDetailsInfo {
    private String content;
    private String createTime;
    private String money;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }
}
