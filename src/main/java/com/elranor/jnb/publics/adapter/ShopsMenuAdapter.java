/*
 * Fills shop menu cells with a category name and an icon, and passes taps on a cell, the current
 * position and the item to the listener set through setOnAdapterItemListener. Taps do nothing
 * while no listener is set.
 */
package com.elranor.jnb.publics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.ShopsMenuInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class ShopsMenuAdapter extends BaseQuickAdapter<ShopsMenuInfo, BaseViewHolder> {

    public ShopsMenuAdapter() {
        super(R.layout.item_shops_menu_layout);
    }

    private OnAdapterItemListener onAdapterItemListener;

    @Override
    protected void convert(BaseViewHolder helper, ShopsMenuInfo item) {

        if (!TextUtils.isEmpty(item.getCategoryName())) {
            helper.setText(R.id.tv_item_shops_menu_name, item.getCategoryName());
        } else {
            helper.setText(R.id.tv_item_shops_menu_name, "");
        }

        ImageView imageView = helper.getView(R.id.iv_item_shops_menu);
        // The icon comes from getCateImg() when that is non-empty and otherwise from
        // getCategoryImg(). An item with an empty cateImg and a categoryImg of "a.png" loads
        // "a.png".
        Glide.with(mContext).load(TextUtils.isEmpty(item.getCateImg()) ? item.getCategoryImg() : item.getCateImg()).into(imageView);

        LinearLayout layout = helper.getView(R.id.ll_item_menu);
        layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onAdapterItemListener != null) {
                    // The position is taken when the tap happens, not when the cell was bound.
                    onAdapterItemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }
            }
        });

    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
