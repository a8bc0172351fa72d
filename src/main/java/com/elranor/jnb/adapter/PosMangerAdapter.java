/*
 * Binds each PosManagerInfo.ListBean to an item_pos_manager_layout card: user name, masked phone,
 * a merchant-or-channel label, three counts with a "台" suffix and a prefixed registration date.
 * The whole card is tappable and passes the tap, the adapter position at tap time and the item to
 * the listener set through setOnAdapterItemListener. Taps are dropped while no listener is set.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.PosManagerInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class PosMangerAdapter extends BaseQuickAdapter<PosManagerInfo.ListBean, BaseViewHolder> {

    public PosMangerAdapter() {
        super(R.layout.item_pos_manager_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PosManagerInfo.ListBean item) {
        if (!TextUtils.isEmpty(item.getUserName()))
            helper.setText(R.id.tv_item_pos_company, item.getUserName());
        else
            helper.setText(R.id.tv_item_pos_company, "");

        // The phone is shown only after masking through RegexUtil.maskMobile; an empty phone
        // clears the view.
        if (!TextUtils.isEmpty(item.getPhone()))
            helper.setText(R.id.tv_item_pos_phone, RegexUtil.maskMobile(item.getPhone()));
        else
            helper.setText(R.id.tv_item_pos_phone, "");

        // Only userType 1 gets the pos_merchant string; every other value, 0 included, gets
        // pos_channle.
        helper.setText(R.id.tv_item_pos_merchant, item.getUserType() == 1 ? mContext.getString(R.string.pos_merchant) : mContext.getString(R.string.pos_channle));

        // String concatenation turns the count into text, so a product count of 3 shows "3台".
        helper.setText(R.id.tv_item_pos_goods, item.getProduct() + "台");

        helper.setText(R.id.tv_item_pos_activation_nums, item.getActivation() + "台");

        helper.setText(R.id.tv_item_pos_standard_nums, item.getStandard() + "台");

        // The pos_register_date string is put before the time. With an empty time the whole line,
        // label included, is cleared.
        if (!TextUtils.isEmpty(item.getCreateTime()))
            helper.setText(R.id.tv_item_pos_register_date_name, mContext.getResources().getString(R.string.pos_register_date) + item.getCreateTime());
        else
            helper.setText(R.id.tv_item_pos_register_date_name, "");

        ConstraintLayout layout = (ConstraintLayout) helper.getView(R.id.cl_item_pos_manager);
        // The listener is set on each bind so a recycled card reports its current item.
        layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null)
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    private OnAdapterItemListener onAdapterItemListener;

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
