/*
 * Lists ZtInfo entries in item_merchant_ct_layout rows with user name, last consumption date and
 * total count, on backgrounds that alternate by adapter position.
 */
package com.elranor.jnb.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.ZtInfo;

public class MerchantCTAdapter extends BaseQuickAdapter<ZtInfo, BaseViewHolder> {

    public MerchantCTAdapter() {
        super(R.layout.item_merchant_ct_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZtInfo item) {

        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_item_ct);
        // Positions 0, 2, 4 and so on get #E9E9E9 and the rest white. The colour is set on every
        // bind so recycled rows are recoloured.
        ll.setBackgroundColor(helper.getAdapterPosition() % 2 == 0 ? Color.parseColor("#E9E9E9") : Color.parseColor("#ffffff"));

        // An empty name or date clears the view's text.
        if (!TextUtils.isEmpty(item.getUserName()))
            helper.setText(R.id.tv_item_ct_name, item.getUserName());
        else
            helper.setText(R.id.tv_item_ct_name, "");

        if (!TextUtils.isEmpty(item.getLastConsumptionDate()))
            helper.setText(R.id.tv_item_ct_time, item.getLastConsumptionDate());
        else
            helper.setText(R.id.tv_item_ct_time, "");

        // The count is turned into text first, since BaseViewHolder.setText with an int argument
        // treats it as a string resource id.
        helper.setText(R.id.tv_item_ct_nums, String.valueOf(item.getTolalNum()));


    }
}
