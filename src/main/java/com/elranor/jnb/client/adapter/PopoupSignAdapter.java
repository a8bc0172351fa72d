/*
 * Draws the sign-in reward cells from SignRewardInfo. The day number comes from the cell's
 * position, not from the item, and the text colour, background and icon are switched by comparing
 * the item's num with that day.
 */
package com.elranor.jnb.client.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.SignRewardInfo;

public class PopoupSignAdapter extends BaseQuickAdapter<SignRewardInfo, BaseViewHolder> {

    public PopoupSignAdapter() {
        super(R.layout.item_popoup_sign_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignRewardInfo item) {

        // Days are 1-based, so position 0 is day 1.
        int days = helper.getAdapterPosition() + 1;
        helper.setText(R.id.tv_item_popoup_sign_days, "+" + item.getPoints());

        StringBuffer textBuffer = new StringBuffer();
        textBuffer.append("第").append(days).append("天");
        // The last cell shows "更多" instead of its day label. With 7 items, position 6 reads "更多".
        helper.setText(R.id.tv_item_popoup_sign_week, (mData.size() - 1) == helper.getAdapterPosition() ? "更多" : textBuffer.toString());

        // The flag is true when num is below the day. With num 3, days 1 to 3 get white text, the
        // default background and the "not" icon, and day 4 onward get black text, the "on"
        // background and the "already" icon.
        boolean isSign = item.getNum() < days;
        helper.setTextColor(R.id.tv_item_popoup_sign_days, isSign ? Color.BLACK : Color.WHITE);
        helper.setBackgroundRes(R.id.ll_item_popoup_sign, isSign ? R.drawable.bg_shape_popoup_sign_item_on : R.drawable.bg_shape_popoup_sign_item_default);
        helper.setImageResource(R.id.iv_item_popoup_sign, isSign ? R.drawable.icon_popoup_sign_already : R.drawable.icon_popoup_sign_not);
    }

}
