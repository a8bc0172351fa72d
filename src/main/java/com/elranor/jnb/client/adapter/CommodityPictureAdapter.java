/*
 * Shows a list of picture strings, each loaded with Glide into the item_commodity_picture image
 * view.
 */
package com.elranor.jnb.client.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;

/**
 * @Des: 商品图片列表
 */
public class CommodityPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommodityPictureAdapter() {
        super(R.layout.item_commodity_picture);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView pictureImg = helper.getView(R.id.iv_item_commodity_picture);
        // Glide replaces any earlier request on a recycled ImageView. The string is passed to load
        // unchanged.
        Glide.with(mContext).load(item).into(pictureImg);
    }
}
