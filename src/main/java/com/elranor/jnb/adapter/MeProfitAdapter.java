/*
 * Binds each ProfitInfo.ListBean to an item_me_profit_layout row: the product name, the balance
 * after a "￥" sign, a BubbleLayout reset on each bind, and a submit view whose taps reach the
 * listener given to setOnAdapterItemListener. That listener may be set before or after rows are
 * bound.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.ProfitInfo;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.BubbleLayout;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class MeProfitAdapter extends BaseQuickAdapter<ProfitInfo.ListBean, BaseViewHolder> {

    public MeProfitAdapter() {
        super(R.layout.item_me_profit_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProfitInfo.ListBean item) {
        // The else branch writes an empty string so a recycled row never keeps the previous item's
        // name.
        if (!TextUtils.isEmpty(item.getProductName()))
            helper.setText(R.id.tv_item_me_profit_name, item.getProductName());
        else
            helper.setText(R.id.tv_item_me_profit_name, "");

        helper.setText(R.id.tv_item_me_profit_balance, "￥" + item.getBalance());

        BubbleLayout bbl = (BubbleLayout) helper.getView(R.id.bbl_item_profit);
        // These settings are applied on every bind, so each recycled row's bubble gets the same
        // values. The 50 dp position is converted to pixels for the screen density.
        bbl.setLookPosition(DensityUtils.dip2px(mContext, 50.0F));
        bbl.setLookLength(0);
        bbl.setLook(BubbleLayout.Look.BOTTOM);
        bbl.setLookWidth(0);
        final TextView tvSubmit = (TextView) helper.getView(R.id.tv_item_me_profit_submit);
        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Taps before a listener is set do nothing. The position is read when the view is
                // tapped, not when the row is bound.
                if (onAdapterItemListener != null)
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    private OnAdapterItemListener onAdapterItemListener;

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
