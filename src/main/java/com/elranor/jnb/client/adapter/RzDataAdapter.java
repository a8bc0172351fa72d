/*
 * Binds each RzDataBean to an item_rz_data row, and BaseQuickAdapter calls convert for every bound
 * position. Backgrounds alternate by position parity, and the row at position 0 gets its own text
 * color. Name, nums and hb are copied into three text views as given.
 */
package com.elranor.jnb.client.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.RzDataBean;

public class RzDataAdapter extends BaseQuickAdapter<RzDataBean, BaseViewHolder> {
    public RzDataAdapter() {
        super(R.layout.item_rz_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RzDataBean item) {
        LinearLayout ll_item_rz = helper.getView(R.id.ll_item_rz);
        // Colors are set on every bind, in both branches, because a recycled view keeps whatever
        // its last row set. For example, position 3 gives 3 % 2 == 1, so it gets the parsed color
        // instead of white.
        ll_item_rz.setBackgroundColor(helper.getAdapterPosition() % 2 == 0 ? Color.WHITE : Color.parseColor("#FEF7F5"));
        helper.setTextColor(R.id.tv_item_rz_name, helper.getAdapterPosition() == 0 ? Color.parseColor("#969799") : Color.parseColor("#303333"));
        helper.setTextColor(R.id.tv_item_rz_nums, helper.getAdapterPosition() == 0 ? Color.parseColor("#969799") : Color.parseColor("#303333"));
        helper.setTextColor(R.id.tv_item_rz_hb, helper.getAdapterPosition() == 0 ? Color.parseColor("#969799") : Color.parseColor("#303333"));

        helper.setText(R.id.tv_item_rz_name, item.getName());
        helper.setText(R.id.tv_item_rz_nums, item.getNums());
        helper.setText(R.id.tv_item_rz_hb, item.getHb());
    }
}
