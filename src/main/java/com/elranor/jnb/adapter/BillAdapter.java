/*
 * Lists bill entries, each row showing a user type label, user name and trade amount; rows have no
 * click handling.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.BillInfo;

public class BillAdapter extends BaseQuickAdapter<BillInfo.ListBean, BaseViewHolder> {

    public BillAdapter() {
        super(R.layout.item_bill_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfo.ListBean item) {
        // User type 1 gets the pos_merchant label; every other value, including 0, gets
        // pos_channle.
        helper.setText(R.id.tv_item_bill_label, (item.getUserType() == 1 ? mContext.getString(R.string.pos_merchant) : mContext.getString(R.string.pos_channle)));
        helper.setText(R.id.tv_item_bill_name, TextUtils.isEmpty(item.getUserName()) ? "" : item.getUserName());
        helper.setText(R.id.tv_item_bill_money, String.valueOf(item.getTrade()));
    }
}
