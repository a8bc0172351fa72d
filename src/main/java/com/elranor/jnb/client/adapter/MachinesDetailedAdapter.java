/*
 * Shows one trade per row of a terminal's daily records from TerminalDayInfo.ListBean: the trade
 * time, and the amount after a yuan sign.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.TerminalDayInfo;

/**
 *  查看机器流水日期
 */

public class MachinesDetailedAdapter extends BaseQuickAdapter<TerminalDayInfo.ListBean, BaseViewHolder> {

    public MachinesDetailedAdapter() {
        super(R.layout.item_machines_detailed_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TerminalDayInfo.ListBean item) {
        // The time is cleared when absent.
        if (!TextUtils.isEmpty(item.getTradeTime())){
            helper.setText(R.id.tv_item_machines_detailed_time, item.getTradeTime());
        } else {
            helper.setText(R.id.tv_item_machines_detailed_time, "");
        }
        // The amount is appended exactly as getAmount returns it, so 12.5 shows "￥12.5". No fixed
        // number of decimals is applied.
        helper.setText(R.id.tv_item_machines_detailed_title,
                new StringBuffer().append("￥").append(item.getAmount()).toString());
    }

}
