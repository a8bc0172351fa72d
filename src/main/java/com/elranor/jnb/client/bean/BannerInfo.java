package com.elranor.jnb.client.bean;

/**
 * Banner image; location picks the screen that shows it.
 */
public class BannerInfo {
    private int location;
    private String imgUrl;

    public int getLocation() {
        return location;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
