/*
 * Read-only record of one visitor's view; it differs from YqListInfo only by also carrying
 * browseMobile.
 */
package com.elranor.jnb.client.bean;

/**
 * One visit of the follow list; stayTime in seconds.
 */
public class FollowInfo {
    private String browseUserNickname;
    /**
     * Whole seconds as an int; for example, a stay of 90 is one minute thirty seconds.
     */
    private int stayTime;
    private int userStatus;
    private String browseMobile;
    private String createTime;
    private String resource;

    public String getBrowseUserNickname() {
        return browseUserNickname;
    }

    public int getStayTime() {
        return stayTime;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public String getBrowseMobile() {
        return browseMobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getResource() {
        return resource;
    }
}
