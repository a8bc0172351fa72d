/*
 * Binds GoodsListInfo items to item_shops_hot_layout rows: name and price text, a points label,
 * and a thumbnail loaded through Glide. Clicks on the card are passed to the OnAdapterItemListener
 * registered with setOnAdapterItemListener, and until one is set, clicks do nothing. Rows are
 * recycled, so every branch writes its view and no text from a previous item is left behind.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class ShopsHotAdapter extends BaseQuickAdapter<GoodsListInfo, BaseViewHolder> {
    private OnAdapterItemListener onAdapterItemListener;

    public ShopsHotAdapter() {
        super(R.layout.item_shops_hot_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListInfo item) {
        // An empty name or price clears the view's text.
        if (!TextUtils.isEmpty(item.getGoodsName())) {
            helper.setText(R.id.tv_item_shops_hot_name, item.getGoodsName());
        } else {
            helper.setText(R.id.tv_item_shops_hot_name, "");
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_item_shops_hot_price, item.getPrice());
        } else {
            helper.setText(R.id.tv_item_shops_hot_price, "");
        }
        // Points are always shown, even when zero; for example, 50 gives "+50积分".
        helper.setText(R.id.tv_item_shops_hot_integral, "+" + item.getPoints() + "积分");

        ImageView imageView = helper.getView(R.id.iv_item_shops_hot_picture);
        // RESOURCE keeps only the decoded, transformed image in the disk cache, not the downloaded
        // source data.
        Glide.with(mContext)
                .load(item.getThumbImg())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);

        CardView cv_item_shops_hot = helper.getView(R.id.cv_item_shops_hot);
        cv_item_shops_hot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != onAdapterItemListener) {
                    // The position is read when the click happens, not at bind time, so it follows
                    // later inserts or removals, while item stays the object bound here.
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
