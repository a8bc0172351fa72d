/*
 * Binds CouponInfo rows into item_coupon_layout: title, price, source text and a validity range.
 * One of three looks is then chosen (invalid, used or usable), which sets the backgrounds, the
 * button text and whether the row is enabled. Taps on the row go to an OnAdapterItemListener.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.CouponInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;

/**
 * @Des: 我的优惠券列表适配器
 */
public class CouponAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {
    private OnAdapterItemListener onAdapterItemListener;

    public CouponAdapter() {
        super(R.layout.item_coupon_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo item) {
        if (!TextUtils.isEmpty(item.getCouponTitle())) {
            helper.setText(R.id.tv_item_coupon_title, item.getCouponTitle());
        } else {
            helper.setText(R.id.tv_item_coupon_title, "");
        }

        helper.setText(R.id.tv_item_coupon_money, String.valueOf(item.getCouponPrice()));

        if (!TextUtils.isEmpty(item.getSourceKey())) {
            helper.setText(R.id.tv_item_coupon_content, item.getSourceKey());
        } else {
            helper.setText(R.id.tv_item_coupon_content, "");
        }

        // The range reads "start~end". It is written only when the start time is non-empty, and
        // the end time is not checked.
        if (!TextUtils.isEmpty(item.getStartTime())) {
            StringBuffer value = new StringBuffer();
            value.append(item.getStartTime())
                    .append("~")
                    .append(item.getEndTime());

            helper.setText(R.id.tv_item_coupon_time, value.toString());

        } else {
            helper.setText(R.id.tv_item_coupon_time, "");
        }

        ConstraintLayout couponLayout = helper.getView(R.id.cl_item_coupon);
        TextView couponSubmit = helper.getView(R.id.tv_item_coupon_submit);
        //是否失效
        if (item.getIsInvalid() == 1) {
            couponLayout.setBackgroundResource(R.drawable.bg_coupon_on);
            couponSubmit.setBackgroundResource(R.drawable.bg_shape_item_coupon_submit_on);
            couponSubmit.setText(mContext.getResources().getString(R.string.coupon_submit_invalid));
            couponLayout.setEnabled(false);
        } else if (item.getIsUsed() == 1) {// 是否已使用
            couponLayout.setBackgroundResource(R.drawable.bg_coupon_on);
            couponSubmit.setBackgroundResource(R.drawable.bg_shape_item_coupon_submit_on);
            couponSubmit.setText(mContext.getResources().getString(R.string.coupon_submit_on));
            couponLayout.setEnabled(false);
        } else {
            couponLayout.setBackgroundResource(R.drawable.bg_coupon_default);
            couponSubmit.setBackgroundResource(R.drawable.bg_shape_item_coupon_submit_default);
            couponSubmit.setText(mContext.getResources().getString(R.string.coupon_submit_default));
            couponLayout.setEnabled(true);
        }

        // Because of setEnabled(false) above, Android does not deliver clicks for invalid or used
        // coupons. The listener itself does not check the flags.
        couponLayout.setOnClickListener(v -> {
            if (onAdapterItemListener != null) {
                onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
