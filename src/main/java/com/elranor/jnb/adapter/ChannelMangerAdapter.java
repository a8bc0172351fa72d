/*
 * Shows MerchantInfo list entries as channel manager rows, with the same fields and text rules as
 * ChannelBAdapter but its own layout. Two views report taps to one listener: the row container
 * through a plain lambda and the call view through NoDoubleClickListener. Both pass the same
 * position and item, so the listener tells them apart by the view's id.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.MerchantInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class ChannelMangerAdapter extends BaseQuickAdapter<MerchantInfo.ListBean, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public ChannelMangerAdapter() {
        super(R.layout.item_channel_manager_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantInfo.ListBean item) {
        if (!TextUtils.isEmpty(item.getUserName())) helper.setText(R.id.tv_item_channel_company, item.getUserName());
        else helper.setText(R.id.tv_item_channel_company, "");
        // The phone is shown masked by RegexUtil.maskMobile; an empty phone is cleared without
        // calling it.
        if (!TextUtils.isEmpty(item.getPhone())) helper.setText(R.id.tv_item_channel_phone, RegexUtil.maskMobile(item.getPhone()));
        else helper.setText(R.id.tv_item_channel_phone, "");
        // Counts are concatenated with the unit suffix, so 0 shows as 0台 instead of being cleared.
        helper.setText(R.id.tv_item_channel_goods, (item.getGetNum() + "台"));
        helper.setText(R.id.tv_item_channel_activation_nums, (item.getActiveNum() + "台"));
        helper.setText(R.id.tv_item_channel_standard_nums, (item.getStandardNum() + "台"));
        // Empty fields are cleared, so a recycled row shows no earlier value.
        if (!TextUtils.isEmpty(item.getRegDate())) helper.setText(R.id.tv_item_channel_register_date_name, item.getRegDate());
        else helper.setText(R.id.tv_item_channel_register_date_name, "");
        helper.getView(R.id.cl_item_channel_manager).setOnClickListener(v -> {
            // The position comes from getAdapterPosition at tap time and can be -1
            // (RecyclerView.NO_POSITION) while the row is being removed.
            if (onAdapterItemListener != null) onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
        });
        helper.getView(R.id.item_channel_call).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
