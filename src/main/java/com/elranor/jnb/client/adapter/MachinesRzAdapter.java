/*
 * Fills a striped table row from RzListInfo with user name, phone, date and total. Missing text
 * fields are blanked so recycled rows do not keep old values.
 */
package com.elranor.jnb.client.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.RzListInfo;

public class MachinesRzAdapter extends BaseQuickAdapter<RzListInfo, BaseViewHolder> {

    public MachinesRzAdapter(){
        super(R.layout.item_zc);
    }
    @Override
    protected void convert(BaseViewHolder helper, RzListInfo item) {

        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_item_zc_name, item.getUserName());
        } else {
            helper.setText(R.id.tv_item_zc_name, "");
        }
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_item_zc_phone, item.getPhone());
        } else {
            helper.setText(R.id.tv_item_zc_phone, "");
        }

        if (!TextUtils.isEmpty(item.getDate())) {
            helper.setText(R.id.tv_item_zc_time, item.getDate());
        } else {
            helper.setText(R.id.tv_item_zc_time, "");
        }

        // The total goes through String.valueOf, so a value of 0 shows "0" rather than an empty
        // cell.
        helper.setText(R.id.tv_item_zc_total, String.valueOf(item.getTotal()));

        // Rows are striped by position: even positions (0, 2, 4, ...) get the tinted colour and
        // odd positions are white. The position is read at bind time, so after an insert only rows
        // that are rebound get their stripe recomputed.
        LinearLayout llItemZc=helper.getView(R.id.ll_item_zc);
        llItemZc.setBackgroundColor(helper.getAdapterPosition()%2==0?
                    Color.parseColor("#FEF7F5"):Color.WHITE);

    }
}
