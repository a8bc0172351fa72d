package com.elranor.jnb.client.bean;

/**
 * A past feedback and its answer; status > 0 means solved.
 */
public class FeedBackHistoryInfo {
    private String describe;
    private String auditDescr;
    private int status;

    public String getDescribe() {
        return describe;
    }

    public String getAuditDescr() {
        return auditDescr;
    }

    public int getStatus() {
        return status;
    }
}
