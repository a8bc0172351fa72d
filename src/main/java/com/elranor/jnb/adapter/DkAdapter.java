/*
 * Shows DkListInfo entries as cards with a code, name, installment progress, start and end times
 * and a status badge. Status codes 0 to 3 each map to a fixed text and background drawable. A tap
 * on the card goes, with the position and item, to the listener set through setItemListener.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.DkListInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class DkAdapter extends BaseQuickAdapter<DkListInfo, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public DkAdapter() {
        super(R.layout.item_dk);
    }

    @Override
    protected void convert(BaseViewHolder helper, DkListInfo item) {
        if (!TextUtils.isEmpty(item.getCode())) helper.setText(R.id.tv_item_dk_sn, "编号："+item.getCode());
        else helper.setText(R.id.tv_item_dk_sn, "");
        if (!TextUtils.isEmpty(item.getName())) helper.setText(R.id.tv_item_dk_name, item.getName());
        else helper.setText(R.id.tv_item_dk_name, "");
        // Puts the total periods and the repaid periods on one line; for example, issue 12 and
        // returnTimes 3 give 共12期/已还3期.
        helper.setText(R.id.tv_item_dk_fq, new StringBuffer().append("共").append(item.getIssue()).append("期/已还").append(item.getReturnTimes()).append("期").toString());
        if (!TextUtils.isEmpty(item.getStartTime())) helper.setText(R.id.tv_item_dk_time_start, "扣款起始时间："+item.getStartTime());
        else helper.setText(R.id.tv_item_dk_time_start, "");
        if (!TextUtils.isEmpty(item.getEndTime())) helper.setText(R.id.tv_item_dk_time_end, "结束时间："+item.getEndTime());
        else helper.setText(R.id.tv_item_dk_time_end, "");
        // The defaults equal case 0, so a status outside 0 to 3 shows the same text and background
        // as 0.
        String statusStr = "待确定";
        int statusRes = R.drawable.bg_shape_dk_jj;
        switch (item.getStatus()){
            case 0:
                statusStr = "待确定";
                statusRes = R.drawable.bg_shape_dk_jj;
                break;
            // Case 1 shares the bg_shape_dk_jj background with case 0; only the text differs.
            case 1:
                statusStr = "拒绝";
                statusRes = R.drawable.bg_shape_dk_jj;
                break;
            case 2:
                statusStr = "正常";
                statusRes = R.drawable.bg_shape_dk_zc;
                break;
            case 3:
                statusStr = "逾期";
                statusRes = R.drawable.bg_shape_dk_yq;
                break;
        }
        helper.setText(R.id.tv_item_dk_status,statusStr);
        // The background is set on every bind, so a recycled card never keeps the drawable of
        // another status.
        helper.setBackgroundRes(R.id.tv_item_dk_status,statusRes);
        helper.getView(R.id.cv_item_dk).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener is checked at tap time, so a tap before setItemListener is called
                // does nothing.
                if (itemListener != null) itemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
