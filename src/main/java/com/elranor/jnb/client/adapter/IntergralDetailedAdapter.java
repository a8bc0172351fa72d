/*
 * Fills each row of a balance history list from BalanceDetailsInfo with its description, time and
 * amount, then styles the row's BubbleLayout. It reuses the invitation-detail row layout, which is
 * why the view ids carry invitation names. No click handling is attached.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.BalanceDetailsInfo;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.widget.BubbleLayout;

public class IntergralDetailedAdapter extends BaseQuickAdapter<BalanceDetailsInfo, BaseViewHolder> {

    public IntergralDetailedAdapter() {
        super(R.layout.item_invitation_detailed_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailsInfo item) {
        if (!TextUtils.isEmpty(item.getContent()))
            helper.setText(R.id.tv_item_invitation_detailed_title, item.getContent());
        else
            helper.setText(R.id.tv_item_invitation_detailed_title, "");
        if (!TextUtils.isEmpty(item.getCreateTime()))
            helper.setText(R.id.tv_item_invitation_detailed_time, item.getCreateTime());
        else
            helper.setText(R.id.tv_item_invitation_detailed_time, "");
        // A present amount gets a "+" prefix, so "5.00" shows "+5.00". With no amount the cell is
        // blanked, not left with a bare "+".
        if (!TextUtils.isEmpty(item.getMoney()))
            helper.setText(R.id.tv_item_invitation_detailed_price, "+" + item.getMoney());
        else
            helper.setText(R.id.tv_item_invitation_detailed_price, "");

        // The bubble pointer is placed 50dp along the bottom edge, converted to pixels for the
        // device density. Its length and width are set to 0. All four settings are reapplied on
        // every bind.
        BubbleLayout bblItemInvitationDetailed = helper.getView(R.id.bbl_item_invitation_detailed);
        bblItemInvitationDetailed.setLookPosition(DensityUtils.dip2px(mContext, 50));
        bblItemInvitationDetailed.setLookLength(0);
        bblItemInvitationDetailed.setLook(BubbleLayout.Look.BOTTOM);
        bblItemInvitationDetailed.setLookWidth(0);
    }

}
