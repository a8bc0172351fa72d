/*
 * Binds FeedBackHistoryInfo rows into item_feedback_history_layout, showing the submitted
 * description, the reply text and a solved or unsolved label. No click handling is attached.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.FeedBackHistoryInfo;

public class FeedbackHistoryAdapter extends BaseQuickAdapter<FeedBackHistoryInfo, BaseViewHolder> {
    public FeedbackHistoryAdapter() {
        super(R.layout.item_feedback_history_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackHistoryInfo item) {
        if (!TextUtils.isEmpty(item.getDescribe())) {
            helper.setText(R.id.tv_item_feedback_history_ask, item.getDescribe());
        } else {
            helper.setText(R.id.tv_item_feedback_history_ask, "");
        }

        if (!TextUtils.isEmpty(item.getAuditDescr())) {
            helper.setText(R.id.tv_item_feedback_history_answer, item.getAuditDescr());
        } else {
            helper.setText(R.id.tv_item_feedback_history_answer, "");
        }

        String solve = mContext.getResources().getString(R.string.feedback_solve);
        String unSolve = mContext.getResources().getString(R.string.feedback_unsolve);
        // A status of 0 or below shows the unsolved string, and any positive value shows solved;
        // for example, 2 shows solved.
        String show = item.getStatus() <= 0 ? unSolve : solve;
        helper.setText(R.id.tv_item_feedback_history_status, show);

    }
}
