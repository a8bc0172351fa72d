/*
 * Lists ZgInfo entries in item_merchant_zg_layout rows with user name, total count and active
 * count. Each whole row is tappable and hands the tap, its current adapter position and the item
 * to the listener set through setOnAdapterItemListener.
 */
package com.elranor.jnb.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.ZgInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class MerchantZGAdapter extends BaseQuickAdapter<ZgInfo, BaseViewHolder> {

    public MerchantZGAdapter() {
        super(R.layout.item_merchant_zg_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZgInfo item) {
        // An empty name clears the view's text.
        if (!TextUtils.isEmpty(item.getUserName()))
            helper.setText(R.id.tv_item_zg_name, item.getUserName());
        else
            helper.setText(R.id.tv_item_zg_name, "");

        // Both counts go through String.valueOf so setText does not read an int as a string
        // resource id.
        helper.setText(R.id.tv_item_zg_sums, String.valueOf(item.getTolalNum()));

        helper.setText(R.id.tv_item_zg_activation, String.valueOf(item.getActiveNum()));

        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_item_zg);
        ll.setBackgroundColor(helper.getAdapterPosition() % 2 == 0 ? Color.parseColor("#E9E9E9") : Color.parseColor("#ffffff"));
        // A new NoDoubleClickListener replaces the old one on each bind, so a recycled row reports
        // the item now bound to it.
        ll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This stays null until setOnAdapterItemListener is called; taps before then are
                // ignored.
                if (onAdapterItemListener != null)
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    private OnAdapterItemListener onAdapterItemListener;

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
