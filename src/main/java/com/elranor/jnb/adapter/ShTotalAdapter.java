/*
 * Shows each ManagerDataInfo as an item_client_manager_data_layout row with name, total, month and
 * day figures; the week column is hidden and rows alternate #EDF1F4 and white. All four texts
 * share one colour, which marks the last row, while the trend flags only choose the arrow after
 * each figure.
 */
package com.elranor.jnb.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.ManagerDataInfo;

public class ShTotalAdapter extends BaseQuickAdapter<ManagerDataInfo, BaseViewHolder> {

    public ShTotalAdapter() {
        super(R.layout.item_client_manager_data_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerDataInfo item) {

        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_item_manager);
        // The adapter position is also compared with mData.size() - 1: with 5 items, position 4
        // gets #FF7800 text and positions 0 to 3 get #303333.
        ll.setBackgroundColor(helper.getAdapterPosition() % 2 == 0 ? Color.parseColor("#EDF1F4") : Color.parseColor("#ffffff"));

        // the last row is highlighted
        int nameColor = (helper.getAdapterPosition() == mData.size() - 1) ? Color.parseColor("#FF7800") : Color.parseColor("#303333");

        // An empty name clears the old text; the name colour is set either way.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_item_name, item.getName());
            helper.setTextColor(R.id.tv_item_name, nameColor);
        } else {
            helper.setText(R.id.tv_item_name, "");
            helper.setTextColor(R.id.tv_item_name, nameColor);
        }


        TextView total = (TextView) helper.getView(R.id.tv_item_total);
        TextView month = (TextView) helper.getView(R.id.tv_item_month);
        TextView week = (TextView) helper.getView(R.id.tv_item_week);
        TextView day = (TextView) helper.getView(R.id.tv_item_day);
        week.setVisibility(View.GONE);

        // Flag 0 leaves the value bare, 1 adds "↗" and any other value adds "↙"; unlike the
        // colour, this still follows each figure's flag.
        String totalTv;
        if (item.getIsTotal() == 0) {
            totalTv = item.getTotal();
        } else if (item.getIsTotal() == 1) {
            totalTv = item.getTotal() + "↗";
        } else {
            totalTv = item.getTotal() + "↙";
        }

        String monthTv;
        if (item.getIsMonth() == 0) {
            monthTv = item.getMonthTotal();
        } else if (item.getIsMonth() == 1) {
            monthTv = item.getMonthTotal() + "↗";
        } else {
            monthTv = item.getMonthTotal() + "↙";
        }

        String dayTv;
        if (item.getIsDay() == 0) {
            dayTv = item.getDayTotal();
        } else if (item.getIsDay() == 1) {
            dayTv = item.getDayTotal() + "↗";
        } else {
            dayTv = item.getDayTotal() + "↙";
        }

        total.setText(totalTv);
        month.setText(monthTv);
        day.setText(dayTv);
        // All three figures take the row's name colour, so on the last row a total with flag 1
        // shows "↗" in #FF7800.
        total.setTextColor(nameColor);
        month.setTextColor(nameColor);
        day.setTextColor(nameColor);
    }
}
