/*
 * Binds ZcListInfo records to item_zc rows, showing name, masked phone and last login time, with
 * "--" in place of any null or empty value. The total view is hidden on every bind, and
 * backgrounds alternate by position.
 */
package com.elranor.jnb.client.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.ZcListInfo;
import com.elranor.jnb.publics.utli.RegexUtil;

public class ZcListAdapter extends BaseQuickAdapter<ZcListInfo, BaseViewHolder> {
    public ZcListAdapter() {
        super(R.layout.item_zc);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZcListInfo item) {
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_item_zc_name, item.getUserName());
        } else {
            helper.setText(R.id.tv_item_zc_name, "--");
        }
        if (!TextUtils.isEmpty(item.getPhone())) {
            // Only non-empty phones reach RegexUtil.maskMobile, so this call never passes it null
            // or an empty string.
            helper.setText(R.id.tv_item_zc_phone, RegexUtil.maskMobile(item.getPhone()));
        } else {
            helper.setText(R.id.tv_item_zc_phone, "--");
        }
        if (!TextUtils.isEmpty(item.getLastLoginTime())) {
            helper.setText(R.id.tv_item_zc_time, item.getLastLoginTime());
        } else {
            helper.setText(R.id.tv_item_zc_time, "--");
        }

        TextView tv_item_zc_total = helper.getView(R.id.tv_item_zc_total);
        tv_item_zc_total.setVisibility(View.GONE);

        LinearLayout ll_item_zc = helper.getView(R.id.ll_item_zc);
        // The parity is the reverse of RzDataAdapter: even positions get the parsed color and odd
        // ones get white. For example, position 0 gives 0 % 2 == 0, so it gets the parsed color.
        ll_item_zc.setBackgroundColor(helper.getAdapterPosition() % 2 == 0 ? Color.parseColor("#FEF7F5") : Color.WHITE);
    }

}
