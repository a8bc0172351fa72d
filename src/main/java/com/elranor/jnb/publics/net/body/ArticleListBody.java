package com.elranor.jnb.publics.net.body;

/**
 * Article list page; type 1 article, 2 video, 3 poster.
 */
public class ArticleListBody extends PageBody {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
