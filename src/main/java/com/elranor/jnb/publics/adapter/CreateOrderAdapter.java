/*
 * Binds GoodsListInfo rows for order creation, with no click handlers. Each row shows the name and
 * price text (blank when empty), a thumbnail loaded with Glide, and a points line.
 */
package com.elranor.jnb.publics.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.makeramen.roundedimageview.RoundedImageView;

public class CreateOrderAdapter extends BaseQuickAdapter<GoodsListInfo, BaseViewHolder> {

    public CreateOrderAdapter() {
        super(R.layout.item_create_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListInfo item) {
        if (!TextUtils.isEmpty(item.getGoodsName())) {
            helper.setText(R.id.tv_item_create_order_title, item.getGoodsName());
        } else {
            helper.setText(R.id.tv_item_create_order_title, "");
        }
        // The price is a string shown as given, with no number formatting, unlike the two-decimal
        // price in CartAdapter.
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_item_create_order_price, item.getPrice());
        } else {
            helper.setText(R.id.tv_item_create_order_price, "");
        }
        RoundedImageView riv = helper.getView(R.id.riv_item_create_order);
        Glide.with(mContext)
                .load(item.getThumbImg())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(riv);
        // The text is built by concatenation, e.g. points 30 gives "+30积分".
        helper.setText(R.id.tv_order_payment_number, "+" + item.getPoints() + "积分");
    }
}
