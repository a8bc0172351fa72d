/*
 * Binds SuccessInfo rows into the same layout and view ids as the entering list, so both lists
 * share one row design. Name, phone and date are blanked when empty, and the phone is shown
 * without masking.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.SuccessInfo;

public class MerchantsSuccessAdapter extends BaseQuickAdapter<SuccessInfo, BaseViewHolder> {

    public MerchantsSuccessAdapter() {
        super(R.layout.item_merchants_entering_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuccessInfo item) {
        if(!TextUtils.isEmpty(item.getUserName())){
            helper.setText(R.id.tv_item_merchants_entering_name,item.getUserName());
        } else {
            helper.setText(R.id.tv_item_merchants_entering_name, "");
        }
        if(!TextUtils.isEmpty(item.getPhone())){
            helper.setText(R.id.tv_item_merchants_entering_phone,item.getPhone());
        } else {
            helper.setText(R.id.tv_item_merchants_entering_phone, "");
        }
        if(!TextUtils.isEmpty(item.getDate())){
            helper.setText(R.id.tv_item_merchants_entering_time,item.getDate());
        } else {
            helper.setText(R.id.tv_item_merchants_entering_time, "");
        }
        // This line is written on every bind with no emptiness check. A total of 3 shows as
        // "消费3笔".
        helper.setText(R.id.tv_item_merchants_entering_day,"消费"+item.getTotal()+"笔");
    }
}
