/*
 * Read-only site message; msgType is an int code, and no meaning is stated here for any value
 * other than 0 or 1.
 */
package com.elranor.jnb.client.bean;

/**
 * Site message; msgType 0 system, 1 business.
 */
public class MessageInfo {
    private int msgType;
    private String content;
    private String createTime;

    public int getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
