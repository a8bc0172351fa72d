/*
 * Builds a withholding plan: the merchant, the number of issues, the amount, the product and a
 * list of SN ranges. The ranges are nested SnListBean objects and become a JSON array. snCount is
 * set separately, and nothing here keeps it equal to the number of devices those ranges cover.
 */
package com.elranor.jnb.publics.net.body;

import java.util.List;

/**
 * New withholding (instalment) plan.
 */
public class DkSubmitBody {
    private String userId;
    /**
     * issue is an int count, so if it is never set it goes out as 0.
     */
    private int issue;
    private String amount;
    private String companyId;
    private String productTypeId;
    private String productModelId;
    private String startTime;
    private String name;
    private String overdueRate;
    private String remark;
    private int snCount;
    private String price;
    private List<SnListBean> snList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIssue(int issue) {
        this.issue = issue;
    }

    /**
     * amount is the only field that can be read back, so a caller can check or show it after
     * filling the body.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setProductModelId(String productModelId) {
        this.productModelId = productModelId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverdueRate(String overdueRate) {
        this.overdueRate = overdueRate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSnCount(int snCount) {
        this.snCount = snCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Only the list reference is stored, so changes the caller makes to that list later show up in
     * this body.
     */
    public void setSnList(List<SnListBean> snList) {
        this.snList = snList;
    }

    /**
     * One SN range; endSn equals startSn for a single device.
     */
    public static class SnListBean {
        private String startSn;
        private String endSn;

        public void setStartSn(String startSn) {
            this.startSn = startSn;
        }

        public void setEndSn(String endSn) {
            this.endSn = endSn;
        }
    }
}
