/*
 * Shows machine detail rows in which a status, derived from an activation state and a standard
 * state, sets the status text, its color and an icon. The row then shows the product type, serial
 * number, transfer time, user name and credit amount. Row taps go, with the position and item, to
 * the listener set through setOnAdapterItemListener.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.MachinesDelInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class ChannelMachineDelAdapter extends BaseQuickAdapter<MachinesDelInfo, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public ChannelMachineDelAdapter() {
        super(R.layout.item_machine_del);
    }

    /**
     * A state greater than zero counts as set; zero and negative values count as unset.
     */
    @Override
    protected void convert(BaseViewHolder helper, MachinesDelInfo item) {
        //是否激活
        boolean is_activated = item.getActivatedState() > 0;
        //是否达标
        boolean is_standard = item.getStandardState() > 0;
        //文字颜色：激活且达标、仅激活、未激活
        int tvColor = is_activated ? (is_standard ? ContextCompat.getColor(mContext, R.color.color_10C710) : ContextCompat.getColor(mContext, R.color.color_2971FF)) : ContextCompat.getColor(mContext, R.color.colorMain);
        //图标
        int imgResId = is_activated ? (is_standard ? R.drawable.icon_already_standard : R.drawable.icon_already_activation) : R.drawable.icon_wait_activation;
        // Activation is checked first, so an item that is not activated shows 未激活, colorMain and
        // icon_wait_activation even when its standard state is positive. For example, activated 1
        // and standard 0 give 已激活, color_2971FF and icon_already_activation.
        helper.setText(R.id.tv_item_del_stuts, (is_activated ? (is_standard ? "已达标" : "已激活") : "未激活"));
        helper.setTextColor(R.id.tv_item_del_stuts, tvColor);
        helper.setImageResource(R.id.iv_item_del_standard, imgResId);
        if (!TextUtils.isEmpty(item.getProductType())) helper.setText(R.id.tv_item_del_title, item.getProductType());
        else helper.setText(R.id.tv_item_del_title, "");
        if (!TextUtils.isEmpty(item.getSnNumber())) helper.setText(R.id.tv_item_del_number, item.getSnNumber());
        else helper.setText(R.id.tv_item_del_number, "");
        // The time is prefixed with a string resource, and the line is cleared when the time is
        // empty.
        if (!TextUtils.isEmpty(item.getTransferTime())) helper.setText(R.id.tv_item_del_merchant_name, (mContext.getResources().getString(R.string.machines_del_time) + item.getTransferTime()));
        else helper.setText(R.id.tv_item_del_merchant_name, "");
        if (!TextUtils.isEmpty(item.getUserName())) helper.setText(R.id.tv_item_del_merchant, item.getUserName());
        else helper.setText(R.id.tv_item_del_merchant, "");
        // The credit amount is shown through String.valueOf with no formatting or unit.
        helper.setText(R.id.tv_item_del_moneys, String.valueOf(item.getCreditWater()));
        helper.getView(R.id.cl_item_machine_del).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener is read at tap time, so taps before setOnAdapterItemListener is
                // called do nothing.
                if (onAdapterItemListener != null) onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
