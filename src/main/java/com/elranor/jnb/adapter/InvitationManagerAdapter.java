/*
 * Lists invited users, each with a type tag, name, creation time and three counts shown as plain
 * numbers; rows have no click handling.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.InvListInfo;

public class InvitationManagerAdapter extends BaseQuickAdapter<InvListInfo.ListBean, BaseViewHolder> {

    public InvitationManagerAdapter() {
        super(R.layout.item_invitation_manager_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvListInfo.ListBean item) {
        // User type 1 gets the merchant tag （商户）; every other value gets the agent tag （代理）.
        helper.setText(R.id.tv_item_invitation_type, (item.getUserType() == 1 ? "（商户）" : "（代理）"));
        if (!TextUtils.isEmpty(item.getUserName())) helper.setText(R.id.tv_item_invitation_name, item.getUserName());
        else helper.setText(R.id.tv_item_invitation_name, "");
        // Empty name or time is cleared, so recycled rows show no earlier values.
        if (!TextUtils.isEmpty(item.getCreateTime())) helper.setText(R.id.tv_item_invitation_time, item.getCreateTime());
        else helper.setText(R.id.tv_item_invitation_time, "");
        // Counts go through String.valueOf, so 0 shows as 0 rather than being cleared like the
        // text fields.
        helper.setText(R.id.tv_item_invitation_total, String.valueOf(item.getProduct()));
        helper.setText(R.id.tv_item_invitation_activation, String.valueOf(item.getActivationt()));
        helper.setText(R.id.tv_item_invitation_standard, String.valueOf(item.getStandard()));
    }
}
