/*
 * Lists repayment records, each with its amount after a currency sign, its period number inside a
 * fixed sentence and its record time.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.DkXqHkInfo;

public class DkHkAdapter extends BaseQuickAdapter<DkXqHkInfo, BaseViewHolder> {

    public DkHkAdapter() {
        super(R.layout.item_dk_hk);
    }

    @Override
    protected void convert(BaseViewHolder helper, DkXqHkInfo item) {
        helper.setText(R.id.tv_item_hk_amount,"￥ "+item.getMoney());
        // The period number sits inside the sentence; for example, period 3 shows 正常还款第3期.
        helper.setText(R.id.tv_item_hk_name,"正常还款第"+item.getPeriod()+"期");
        // An empty time is cleared, so a recycled row keeps no earlier time.
        if (!TextUtils.isEmpty(item.getCreateTime())) helper.setText(R.id.tv_item_hk_time, item.getCreateTime());
        else helper.setText(R.id.tv_item_hk_time, "");
    }
}
