package com.elranor.jnb.publics.net.body;

/**
 * Paging fields shared by the list requests; pageNum starts at 1.
 */
public class PageBody {
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
