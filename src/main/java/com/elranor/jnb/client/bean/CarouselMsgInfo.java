/*
 * Wraps the notice list in an object; getList returns the stored list itself, which stays null if
 * none was supplied.
 */
package com.elranor.jnb.client.bean;

import java.util.List;

/**
 * Scrolling notices on the client home.
 */
public class CarouselMsgInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
