/*
 * Shows each MessageInfo with a title chosen by message type, its content and creation time. A
 * label is added to business messages near the top of the list.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.MessageInfo;

/**
 * 消息视图
 */
public class MessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {

        // Only type 0 is titled as a system message; every other type, including 2 or -1, is
        // titled as a business message.
        helper.setText(R.id.tv_item_message_title, item.getMsgType() == 0 ? "系统消息" : "业务消息");
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_item_message_content, item.getContent());
        } else {
            helper.setText(R.id.tv_item_message_content, "");
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_item_message_time, item.getCreateTime());
        } else {
            helper.setText(R.id.tv_item_message_time, "");
        }
        // The label appears only for type 1 at positions 0, 1 and 2. A type-1 message at position
        // 3 gets no label, and neither does type 2 even though it is titled as business.
        if(item.getMsgType() == 1&&helper.getAdapterPosition()<3){
            helper.setVisible(R.id.tv_item_message_label,true);
        }else {
            helper.setVisible(R.id.tv_item_message_label,false);
        }
    }
}
