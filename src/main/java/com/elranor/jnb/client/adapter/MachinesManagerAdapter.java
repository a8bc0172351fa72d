/*
 * Renders each MachinesInfo as a terminal card with name and product type, serial, pick-up time,
 * total volume, a state label, a monthly trend and three action buttons. The isTransfer value sets
 * the transfer button's text and enabled state. The unbind button is disabled once the terminal
 * has an owner or an inbound state, and the trend colour compares this month with last month. All
 * three buttons report to the same OnAdapterItemListener, passing the clicked view, so the
 * receiver must tell the actions apart by that view.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.MachinesInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

/**
 * 机器管理列表册适配器
 */

public class MachinesManagerAdapter extends BaseQuickAdapter<MachinesInfo, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public MachinesManagerAdapter() {
        super(R.layout.item_machines_manager_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MachinesInfo item) {
        // When the name is empty this view is not written, so it keeps whatever text the holder
        // last showed.
        if (!TextUtils.isEmpty(item.getTerminalName())) {
            helper.setText(R.id.tv_item_name, new StringBuffer().append(item.getTerminalName())
                    .append("(").append(item.getProductType()).append(")").toString());
        }
        if (!TextUtils.isEmpty(item.getTerminalNo())) {
            helper.setText(R.id.tv_item_sn, new StringBuffer().append("SN：").append(item.getTerminalNo()).toString());
        } else {
            helper.setText(R.id.tv_item_sn, "");
        }
        if (!TextUtils.isEmpty(item.getDeliverTime())) {
            // The label prefix comes from the machines_pick_up_time string resource, and the time
            // is appended unformatted.
            helper.setText(R.id.tv_item_time, mContext.getResources().getString(R.string.machines_pick_up_time) + item.getDeliverTime());
        } else {
            helper.setText(R.id.tv_item_time, "");
        }

        if (!TextUtils.isEmpty(item.getTotalWater())) {
            helper.setText(R.id.tv_item_ls_total, item.getTotalWater());
        } else {
            helper.setText(R.id.tv_item_ls_total, "");
        }
        TextView tvItemHb = helper.getView(R.id.tv_item_hb);
        // Value 1 shows "划拨" and value 2 shows "回拨", both enabled. Any other value only disables
        // the button and leaves the text from the layout or an earlier bind.
        switch (item.getIsTransfer()) {
            case 1:
                tvItemHb.setText("划拨");
                tvItemHb.setEnabled(true);
                break;
            case 2:
                tvItemHb.setText("回拨");
                tvItemHb.setEnabled(true);
                break;
            default:
                tvItemHb.setEnabled(false);
                break;
        }
        // Either condition counts as bound. For example, belongUserId 0 with inboundState 1 still
        // disables unbind and switches to the default background.
        boolean isBindOver = item.getBelongUserId() > 0 || item.getInboundState() > 0;
        TextView tvItemBind = helper.getView(R.id.tv_item_bind);
        tvItemBind.setText("解绑");
        tvItemBind.setEnabled(!isBindOver);
        tvItemBind.setBackgroundResource(isBindOver ? R.drawable.bg_shape_machines_hb_default : R.drawable.bg_shape_item_machines_bind);

        String status = "";
        // Activation is checked first, so an unactivated terminal shows "待激活" whatever its
        // standardState. An activated one shows "待达标" when standardState is 0 and "使用中" otherwise.
        if (item.getActivatedState() == 0) {
            status = "待激活 →";
        } else {
            if (item.getStandardState() == 0)
                status = "待达标 →";
            else
                status = "使用中 →";
        }
        helper.setText(R.id.tv_item_machines_status, status);

        int riseRes;
        String suffix;
        // Equal values count as rising. monthWater 100 against lastMonthWater 100 gives colorMain
        // with " ↗", while 90 against 100 gives the green colour with " ↙".
        if (item.getMonthWater() >= item.getLastMonthWater()) {
            riseRes = ContextCompat.getColor(mContext, R.color.colorMain);
            suffix = " ↗";
        } else {
            riseRes = ContextCompat.getColor(mContext, R.color.color_1EA61E);
            suffix = " ↙";
        }
        // Both branches build the same string. The only difference is the suffix already chosen
        // above.
        if (item.getMonthWater() >= item.getLastMonthWater()) {
            helper.setText(R.id.tv_item_rise, new StringBuilder().append(item.getMonthWater()).append(suffix).toString());
        } else {
            helper.setText(R.id.tv_item_rise, new StringBuilder().append(item.getMonthWater()).append(suffix).toString());
        }
        helper.setTextColor(R.id.tv_item_rise, riseRes);

        TextView tvItemDetails = helper.getView(R.id.tv_item_details);
        // The details, transfer and unbind handlers share one body and are recreated on every
        // bind, so a recycled card reports its current item.
        tvItemDetails.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null)
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });

        tvItemHb.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null)
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });

        tvItemBind.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null)
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    /**
     * Each of the three buttons reads this field at tap time, so setting it later still takes
     * effect for rows already bound.
     */
    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
