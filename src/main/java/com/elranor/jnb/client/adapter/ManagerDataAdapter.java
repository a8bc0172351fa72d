/*
 * Turns each ManagerDataInfo into a striped row holding a name and four figures: total, month,
 * week and day. Each figure has its own flag (isTotal, isMonth, isWeek, isDay). The flag picks
 * both the arrow appended to the text and the text colour, so the text rule and the colour rule
 * for a column must stay in step. All four figures and colours are written on every bind.
 */
package com.elranor.jnb.client.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.ManagerDataInfo;
import com.elranor.jnb.publics.utli.LoggerUtils;

public class ManagerDataAdapter extends BaseQuickAdapter<ManagerDataInfo, BaseViewHolder> {

    public ManagerDataAdapter() {
        super(R.layout.item_client_manager_data_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagerDataInfo item) {
        ((LinearLayout)holder.getView(R.id.ll_item_manager)).setBackgroundColor(holder.getAdapterPosition()%2==0?
                Color.parseColor("#FEF7F5"):Color.WHITE);
        // An empty name leaves the view untouched, so it keeps the text from the holder's previous
        // bind.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_item_name, item.getName());
        }
        TextView tvItemTotal = holder.getView(R.id.tv_item_total);
        TextView tvItemMonth = holder.getView(R.id.tv_item_month);
        TextView tvItemWeek = holder.getView(R.id.tv_item_week);
        TextView tvItemDay = holder.getView(R.id.tv_item_day);
        String totalData;
        // Every column follows the same flag rule. 0 shows the plain value, 1 appends "↗", and any
        // other value, such as 2 or -1, appends "↙". For example, isTotal 1 with total "300" shows
        // "300↗".
        if (item.getIsTotal() == 0) {
            totalData = item.getTotal();
        } else {
            totalData = item.getIsTotal() == 1 ? new StringBuilder().append(item.getTotal()).append("↗").toString() :
                    new StringBuilder().append(item.getTotal()).append("↙").toString();
        }
        String monthData;
        if (item.getIsMonth() == 0) {
            monthData = item.getMonthTotal();
        } else {
            monthData = item.getIsMonth() == 1 ? new StringBuilder().append(item.getMonthTotal()).append("↗").toString() :
                    new StringBuilder().append(item.getMonthTotal()).append("↙").toString();
        }

        String weekData;
        if (item.getIsWeek() == 0) {
            weekData = item.getWeekTotal();
        } else {
            weekData = item.getIsWeek() == 1 ? new StringBuilder().append(item.getWeekTotal()).append("↗").toString() :
                    new StringBuilder().append(item.getWeekTotal()).append("↙").toString();
        }

        String dayData;
        if (item.getIsDay() == 0) {
            dayData = item.getDayTotal();
        } else {
            dayData = item.getIsDay() == 1 ? new StringBuilder().append(item.getDayTotal()).append("↗").toString() :
                    new StringBuilder().append(item.getDayTotal()).append("↙").toString();
        }

        // Colour flags follow the text rule. 0 gives the neutral colour, 1 the first accent, and
        // anything else the second accent, matching the arrow picked above.
        int colorTotal;
        if (item.getIsTotal() == 0) {
            colorTotal = Color.parseColor("#303333");
        } else {
            colorTotal = item.getIsTotal() == 1 ? Color.parseColor("#F82B1A") : Color.parseColor("#1EA61E");
        }
        int colorMonth;
        if (item.getIsMonth() == 0) {
            colorMonth = Color.parseColor("#303333");
        } else {
            colorMonth = item.getIsMonth() == 1 ? Color.parseColor("#F82B1A") : Color.parseColor("#1EA61E");
        }
        int colorWeek;
        if (item.getIsWeek() == 0) {
            colorWeek = Color.parseColor("#303333");
        } else {
            colorWeek = item.getIsWeek() == 1 ? Color.parseColor("#F82B1A") : Color.parseColor("#1EA61E");
        }
        int colorDay;
        if (item.getIsDay() == 0) {
            colorDay = Color.parseColor("#303333");
        } else {
            colorDay = item.getIsDay() == 1 ? Color.parseColor("#F82B1A") : Color.parseColor("#1EA61E");
        }
        // Logs the day flag through LoggerUtils.e under the inherited TAG every time a row is
        // bound.
        LoggerUtils.e(TAG,"isDay="+item.getIsDay());
        // Texts and colours are set only after all eight values are computed, so every view is
        // written on each bind.
        tvItemTotal.setText(totalData);
        tvItemMonth.setText(monthData);
        tvItemWeek.setText(weekData);
        tvItemDay.setText(dayData);

        tvItemTotal.setTextColor(colorTotal);
        tvItemMonth.setTextColor(colorMonth);
        tvItemWeek.setTextColor(colorWeek);
        tvItemDay.setTextColor(colorDay);
    }
}
