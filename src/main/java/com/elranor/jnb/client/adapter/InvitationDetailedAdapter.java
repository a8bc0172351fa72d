/*
 * Lists invitation reward records (InvitationDetailInfo.ListBean.RecordsBean) with the same row
 * layout and bubble styling as the balance list. Unlike that list, the amount is always shown,
 * with a "+" sign and a unit chosen from the reward type.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.InvitationDetailInfo;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.widget.BubbleLayout;

/**
 * 邀请人详细数据
 */
public class InvitationDetailedAdapter extends BaseQuickAdapter<InvitationDetailInfo.ListBean.RecordsBean, BaseViewHolder> {

    public InvitationDetailedAdapter() {
        super(R.layout.item_invitation_detailed_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationDetailInfo.ListBean.RecordsBean item) {
        if (!TextUtils.isEmpty(item.getContent()))
            helper.setText(R.id.tv_item_invitation_detailed_title, item.getContent());
        else
            helper.setText(R.id.tv_item_invitation_detailed_title, "");
        if (!TextUtils.isEmpty(item.getCreateTime()))
            helper.setText(R.id.tv_item_invitation_detailed_time, item.getCreateTime());
        else
            helper.setText(R.id.tv_item_invitation_detailed_time, "");
        // Any positive reward type counts as money and zero or below counts as points. With money
        // 10, type 1 gives "+10元" and type 0 gives "+10积分".
        String priceUint = item.getRewardType() > 0 ? "元" : "积分";
        // Money is appended as returned, without the emptiness check applied to the text fields
        // above.
        helper.setText(R.id.tv_item_invitation_detailed_price, new StringBuffer().append("+").append(item.getMoney()).append(priceUint).toString());

        // The pointer sits 50dp in, converted to pixels, on the bottom edge with zero length and
        // width. This matches the balance list so both lists look the same.
        BubbleLayout bblItemInvitationDetailed = helper.getView(R.id.bbl_item_invitation_detailed);
        bblItemInvitationDetailed.setLookPosition(DensityUtils.dip2px(mContext, 50));
        bblItemInvitationDetailed.setLookLength(0);
        bblItemInvitationDetailed.setLook(BubbleLayout.Look.BOTTOM);
        bblItemInvitationDetailed.setLookWidth(0);
    }

}
