/*
 * Read-only promotion record. startTime and endTime are plain strings, so any check of whether the
 * activity is running must parse them elsewhere.
 */
package com.elranor.jnb.client.bean;

/**
 * A promotion activity.
 */
public class ExtensionInfo {
    private String id;
    private String title;
    private String startTime;
    private String endTime;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
