/*
 * Lists ZtInfo entries in item_merchant_cg_layout rows, each with its user name and total count,
 * on a background that alternates by adapter position.
 */
package com.elranor.jnb.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.ZtInfo;

public class MerchantCGAdapter extends BaseQuickAdapter<ZtInfo, BaseViewHolder> {

    public MerchantCGAdapter() {
        super(R.layout.item_merchant_cg_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZtInfo item) {
        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_item_cg);
        // Even positions are #E9E9E9 and odd ones white; the colour is set on each bind since rows
        // are recycled.
        ll.setBackgroundColor(helper.getAdapterPosition() % 2 == 0 ? Color.parseColor("#E9E9E9") : Color.parseColor("#ffffff"));

        // An empty name clears the view's text.
        if (!TextUtils.isEmpty(item.getUserName()))
            helper.setText(R.id.tv_item_cg_name, item.getUserName());
        else
            helper.setText(R.id.tv_item_cg_name, "");

        // String.valueOf keeps an int count from being taken as a string resource id by setText.
        helper.setText(R.id.tv_item_cg_unregister, String.valueOf(item.getTolalNum()));

    }
}
