/*
 * Declares a list adapter over plain strings that inflates the same row layout the order product
 * list uses for each item.
 */
package com.elranor.jnb.publics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;

public class OrderShopsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderShopsAdapter() {
        super(R.layout.item_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
