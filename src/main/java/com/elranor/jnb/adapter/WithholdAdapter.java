/*
 * Supplies a BaseQuickAdapter over ChannelInfo items whose rows are inflated from
 * item_withhold_layout; convert is where each row's views get filled from its item.
 */
package com.elranor.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.ChannelInfo;

public class WithholdAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {

    public WithholdAdapter() {
        super(R.layout.item_withhold_layout);

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChannelInfo s) {



    }
}
