/*
 * Binds BalanceDetailsInfo rows into item_invitation_detailed_layout, showing content, creation
 * time and a signed amount. Every bind styles the row's BubbleLayout the same way.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.BalanceDetailsInfo;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.widget.BubbleLayout;

public class BalanceDetailedAdapter extends BaseQuickAdapter<BalanceDetailsInfo, BaseViewHolder> {
    public BalanceDetailedAdapter() {
        super(R.layout.item_invitation_detailed_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailsInfo item) {
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_item_invitation_detailed_title, item.getContent());
        } else {
            helper.setText(R.id.tv_item_invitation_detailed_title, "");
        }

        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_item_invitation_detailed_time, item.getCreateTime());
        } else {
            helper.setText(R.id.tv_item_invitation_detailed_time, "");
        }

        // The amount is prefixed with "+", so "12.50" shows as "+12.50". An empty amount leaves
        // the view untouched.
        if (!TextUtils.isEmpty(item.getMoney())) {
            helper.setText(R.id.tv_item_invitation_detailed_price,
                    new StringBuffer().append("+").append(item.getMoney()).toString());
        }

        // The bubble's pointer sits 50 dp along the edge and points to the bottom, with zero
        // length and width. dip2px turns the 50 dp into pixels for the current screen density.
        BubbleLayout bubbleLayout = helper.getView(R.id.bbl_item_invitation_detailed);
        bubbleLayout.setLookPosition(DensityUtils.dip2px(mContext, 50));
        bubbleLayout.setLookLength(0);
        bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
        bubbleLayout.setLookWidth(0);
    }
}
