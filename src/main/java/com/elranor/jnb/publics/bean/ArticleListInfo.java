/*
 * Serializable list row with getters only. getItemType implements MultiItemEntity, the interface
 * BaseRecyclerViewAdapterHelper's multi-type adapters use to choose a layout for each row.
 */
package com.elranor.jnb.publics.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of the article, video or poster lists; itemType 0-3 picks the article layout.
 */
public class ArticleListInfo implements MultiItemEntity, Serializable {
    private String id;
    private String title;
    private String subTitle;
    private String posters;
    private String shareUrl;
    private String createTime;
    /**
     * Plain ints that read 0 when absent; no aspect ratio or scaling is computed here.
     */
    private int width;
    private int height;
    private int playCount;
    private int shareCount;
    /**
     * Returned unchanged by getItemType; a row whose data never set it reads 0.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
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

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getItemType() {
        return itemType;
    }
}
