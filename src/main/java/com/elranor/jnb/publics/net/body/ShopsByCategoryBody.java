package com.elranor.jnb.publics.net.body;

/**
 * Mall goods of one category.
 */
public class ShopsByCategoryBody extends PageBody {
    private int categoryId;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
