/*
 * Binds each FollowInfo to a row of the follow-list layout: the nickname, a stay-time line built
 * from two fields, the masked mobile number, the creation time and a prefixed source label.
 * Missing nickname, mobile and time are written as empty text so reused rows are blanked. The stay
 * line is rebuilt on every bind.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.FollowInfo;
import com.elranor.jnb.publics.utli.RegexUtil;

public class MerchantsFollowAdapter extends BaseQuickAdapter<FollowInfo, BaseViewHolder> {

    public MerchantsFollowAdapter() {
        super(R.layout.item_merchants_follow_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowInfo item) {
        if(!TextUtils.isEmpty(item.getBrowseUserNickname())){
            helper.setText(R.id.tv_item_merchants_follow_name,item.getBrowseUserNickname());
        } else {
            helper.setText(R.id.tv_item_merchants_follow_name, "");
        }

        StringBuffer sb = new StringBuffer();
        sb.append("停留:").append(item.getStayTime()).append("s");
        // Any nonzero userStatus picks the first suffix. For example, stayTime 12 with userStatus
        // 0 gives "停留:12s(浏览未注册)".
        if(item.getUserStatus() !=0){
            sb.append("(").append("浏览已填写信息").append(")");
        }else {
            sb.append("(").append("浏览未注册").append(")");
        }
        helper.setText(R.id.tv_item_merchants_follow_day,sb.toString());

        if(!TextUtils.isEmpty(item.getBrowseMobile())){
            helper.setText(R.id.tv_item_merchants_follow_phone,RegexUtil.maskMobile(item.getBrowseMobile()));
        } else {
            helper.setText(R.id.tv_item_merchants_follow_phone, "");
        }

        if(!TextUtils.isEmpty(item.getCreateTime())){
            helper.setText(R.id.tv_item_merchants_follow_time,item.getCreateTime());
        } else {
            helper.setText(R.id.tv_item_merchants_follow_time, "");
        }

        // The source label is written only when a resource is present, with "来源：" in front of it.
        if(!TextUtils.isEmpty(item.getResource())){
            helper.setText(R.id.tv_item_merchants_follow_source,"来源："+item.getResource());
        }
    }
}
