/*
 * Binds each PolicyInfo into an item_policy_template_layout row and shows rows in one of two
 * states, active or removed. The state is computed once per bind and drives both the text colors
 * and which of the edit icon and the text label is visible. Taps on a row go through a
 * double-click filter and then to the OnAdapterItemListener, which is read at tap time.
 */
package com.elranor.jnb.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class SubordinateAdapter extends BaseQuickAdapter<PolicyInfo, BaseViewHolder> {
    /**
     * Optional callback for row taps. It stays null until setOnAdapterItemListener is called, and
     * while it is null taps do nothing.
     */
    private OnAdapterItemListener onAdapterItemListener;

    public SubordinateAdapter() {
        super(R.layout.item_policy_template_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PolicyInfo item) {
        // A row counts as removed when getIsDel() is positive or isStatus() is false. For example,
        // isDel 0 with status true is active, and isDel 0 with status false is removed.
        boolean del = (item.getIsDel() > 0 || !item.isStatus());
        if (!TextUtils.isEmpty(item.getPolicyName())) {
            final int color = del ? Color.parseColor("#72FA3F32") : ContextCompat.getColor(mContext, R.color.colorMain);
            helper.setText(R.id.tv_policy_superior_title, item.getPolicyName());
            helper.setTextColor(R.id.tv_policy_superior_title, color);
        }
        if (!TextUtils.isEmpty(item.getPolicySerial())) {
            final int color = del ? Color.parseColor("#72646566") : ContextCompat.getColor(mContext, R.color.color_646566);
            // The number line joins the policy_number string resource with the serial, with no
            // separator added between them.
            helper.setText(R.id.tv_policy_superior_number, mContext.getResources().getString(R.string.policy_number) + item.getPolicySerial());
            helper.setTextColor(R.id.tv_policy_superior_number, color);

        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            final int color = del ? Color.parseColor("#72646566") : ContextCompat.getColor(mContext, R.color.color_646566);
            helper.setText(R.id.tv_policy_superior_time, item.getCreateTime());
            helper.setTextColor(R.id.tv_policy_superior_time, color);
        }
        final ImageView editIv = helper.getView(R.id.iv_policy_superior_edit);
        // The edit icon and the text label below are exclusive: an active row shows only the icon,
        // and a removed row shows only the label.
        editIv.setVisibility(del ? View.GONE : View.VISIBLE);
        final TextView delTv = helper.getView(R.id.tv_policy_superior_del);
        delTv.setText(mContext.getResources().getString(R.string.pos_find));
        delTv.setVisibility(del ? View.VISIBLE : View.GONE);
        helper.setVisible(R.id.view_policy_line, true);
        final ConstraintLayout mClItemTemplate = helper.getView(R.id.cl_item_policy_template);
        // The position comes from getAdapterPosition() when the tap happens, not when the row is
        // bound, so it follows later inserts and removals.
        mClItemTemplate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != onAdapterItemListener)
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    /**
     * Rows that are already bound see a new listener at once, because each click handler reads
     * this field when it fires.
     */
    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
