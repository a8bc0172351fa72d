/*
 * Creates one item_withhold_repayment row for each ChannelInfo, but convert binds nothing, so
 * every row shows only what the layout file itself defines.
 */
package com.elranor.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.ChannelInfo;

public class WithholdRepaymentAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {

    public WithholdRepaymentAdapter() {
        super(R.layout.item_withhold_repayment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {
    }
}
