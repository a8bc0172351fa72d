/*
 * Supplies ChannelInfo rows inflated from item_me_withhold; convert sets no views, so each row
 * shows only what the layout itself holds.
 */
package com.elranor.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.ChannelInfo;

public class MeWithholdAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {

    public MeWithholdAdapter() {
        super(R.layout.item_me_withhold);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelInfo item) {

    }
}
