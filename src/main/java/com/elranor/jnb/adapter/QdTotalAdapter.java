/*
 * Shows each ManagerDataInfo as an item_client_manager_data_layout row with a name and total,
 * month and day figures; the week column is hidden. Each figure's trend flag picks both its suffix
 * arrow and its text colour. Rows alternate #EDF1F4 and white by adapter position.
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

public class QdTotalAdapter extends BaseQuickAdapter<ManagerDataInfo, BaseViewHolder> {

    public QdTotalAdapter() {
        super(R.layout.item_client_manager_data_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerDataInfo item) {

        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_item_manager);
        ll.setBackgroundColor(helper.getAdapterPosition() % 2 == 0 ? Color.parseColor("#EDF1F4") : Color.parseColor("#ffffff"));

        if (!TextUtils.isEmpty(item.getName()))
            helper.setText(R.id.tv_item_name, item.getName());
        else
            helper.setText(R.id.tv_item_name, "");

        TextView total = (TextView) helper.getView(R.id.tv_item_total);
        TextView month = (TextView) helper.getView(R.id.tv_item_month);
        TextView week = (TextView) helper.getView(R.id.tv_item_week);
        TextView day = (TextView) helper.getView(R.id.tv_item_day);
        // The week column is hidden on every bind; nothing here makes it visible again, so it
        // stays gone in recycled rows.
        week.setVisibility(View.GONE);

        String totalTv;
        // Flag 0 shows the value as is, 1 appends "↗", and every other value, negatives included,
        // appends "↙".
        if (item.getIsTotal() == 0) {
            totalTv = item.getTotal();
        } else if (item.getIsTotal() == 1) {
            totalTv = item.getTotal() + "↗";
        } else {
            totalTv = item.getTotal() + "↙";
        }

        // Same rule as the total: a month total of "120" with flag 2 becomes "120↙".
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

        // Colours follow the same flags as the arrows: 0 gives #303333, 1 gives #F82B1A and
        // anything else #1EA61E, so an arrow and its colour always agree.
        int totalColor;
        if (item.getIsTotal() == 0) {
            totalColor = Color.parseColor("#303333");
        } else if (item.getIsTotal() == 1) {
            totalColor = Color.parseColor("#F82B1A");
        } else {
            totalColor = Color.parseColor("#1EA61E");
        }

        int monthColor;
        if (item.getIsMonth() == 0) {
            monthColor = Color.parseColor("#303333");
        } else if (item.getIsMonth() == 1) {
            monthColor = Color.parseColor("#F82B1A");
        } else {
            monthColor = Color.parseColor("#1EA61E");
        }

        int dayColor;
        if (item.getIsDay() == 0) {
            dayColor = Color.parseColor("#303333");
        } else if (item.getIsDay() == 1) {
            dayColor = Color.parseColor("#F82B1A");
        } else {
            dayColor = Color.parseColor("#1EA61E");
        }

        // Texts are applied before colours. Each of the three views gets both on every bind, so
        // nothing from a previous item stays.
        total.setText(totalTv);
        month.setText(monthTv);
        day.setText(dayTv);
        total.setTextColor(totalColor);
        month.setTextColor(monthColor);
        day.setTextColor(dayColor);
    }
}
