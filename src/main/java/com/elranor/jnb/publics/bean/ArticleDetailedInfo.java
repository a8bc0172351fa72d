/*
 * Serializable detail holder for one item. Its fields have getters and no setters, so no code in
 * this class changes a value once the object exists.
 */
package com.elranor.jnb.publics.bean;

import java.io.Serializable;

/**
 * One article, video or poster; posters may hold comma-separated URLs.
 */
public class ArticleDetailedInfo implements Serializable {
    private String id;
    private String title;
    private String subTitle;
    private String content;
    /**
     * Kept as a single string; any splitting into several URLs is left to the caller.
     */
    private String posters;
    private String shareUrl;
    /**
     * Times are kept as text and never parsed here.
     */
    private String createTime;
    private String updateTime;
    /**
     * Counts are ints and read 0 when the data never set them.
     */
    private int playCount;
    private int shareCount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public String getPosters() {
        return posters;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getShareCount() {
        return shareCount;
    }
}
