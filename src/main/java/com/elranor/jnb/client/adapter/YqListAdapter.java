/*
 * Binds YqListInfo records to item_yq_list rows: nickname, a status line chosen from userStatus,
 * the stay time, the creation time and the source. Null or empty strings write empty text, so
 * recycled rows drop the previous record's values.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.YqListInfo;

public class YqListAdapter extends BaseQuickAdapter<YqListInfo, BaseViewHolder> {

    public YqListAdapter() {
        super(R.layout.item_yq_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, YqListInfo item) {
        if (!TextUtils.isEmpty(item.getBrowseUserNickname())) {
            helper.setText(R.id.tv_item_yq_list_name, item.getBrowseUserNickname());
        } else {
            helper.setText(R.id.tv_item_yq_list_name, "");
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The stay time is wrapped as "停留:" + value + "s"; for example, 12 gives "停留:12s".
        stringBuffer.append("停留:").append(item.getStayTime()).append("s");

        // Any non-zero userStatus, negative values included, takes the first text, and only 0
        // takes the second.
        if (item.getUserStatus() != 0) {
            helper.setText(R.id.tv_item_yq_list_status, "浏览已填写信息");
        } else {
            helper.setText(R.id.tv_item_yq_list_status, "浏览未注册");
        }
        helper.setText(R.id.tv_item_yq_list_tl, stringBuffer.toString());
        // The creation time is shown exactly as received, with no parsing or formatting.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_item_yq_list_time, item.getCreateTime());
        } else {
            helper.setText(R.id.tv_item_yq_list_time, "");
        }
        if (!TextUtils.isEmpty(item.getBrowseUserNickname())) {
            helper.setText(R.id.tv_item_yq_list_name, item.getBrowseUserNickname());
        }
        if (!TextUtils.isEmpty(item.getResource())) {
            // The source gets a "来源：" prefix. An empty source clears the view's text.
            helper.setText(R.id.tv_item_yq_list_source, "来源：" + item.getResource());
        } else {
            helper.setText(R.id.tv_item_yq_list_source, "");
        }
    }
}
