/*
 * Binds each PolicyInfo into an item_policy_template_layout row, but fills in and makes clickable
 * only the rows whose getDel() is 0. Any other row has its three text fields blanked and its click
 * listener removed. Taps on active rows pass through a double-click filter to the
 * OnAdapterItemListener, which is read at tap time.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class SuperiorAdapter extends BaseQuickAdapter<PolicyInfo,BaseViewHolder> {
    private OnAdapterItemListener onAdapterItemListener;

    public SuperiorAdapter() {
        super(R.layout.item_policy_template_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PolicyInfo item) {
        // Only getDel() equal to 0 counts as active, so any other value, negative ones included,
        // takes the blanking branch.
        if (item.getDel() == 0){
            if (!TextUtils.isEmpty(item.getPolicyName())) {
                 helper.setText(R.id.tv_policy_superior_title,item.getPolicyName());
            } else {
                 helper.setText(R.id.tv_policy_superior_title, "");
            }
            if (!TextUtils.isEmpty(item.getPolicySerial())) {
                helper.setText(R.id.tv_policy_superior_number,mContext.getResources().getString(R.string.policy_number) + item.getPolicySerial());
            } else {
                helper.setText(R.id.tv_policy_superior_number, "");
            }
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_policy_superior_time,item.getCreateTime());
            } else {
                helper.setText(R.id.tv_policy_superior_time, "");
            }
            ConstraintLayout mClItemTemplate = helper.getView(R.id.cl_item_policy_template);
            mClItemTemplate.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (null != onAdapterItemListener)
                        onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            });
        } else {
            helper.setText(R.id.tv_policy_superior_title, "");
            helper.setText(R.id.tv_policy_superior_number, "");
            helper.setText(R.id.tv_policy_superior_time, "");
            // This clears the listener a previous active bind may have left on this recycled view,
            // so blanked rows do not respond to taps.
            helper.getView(R.id.cl_item_policy_template).setOnClickListener(null);
        }
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
