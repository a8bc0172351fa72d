/*
 * Lists PayCardInfo.ListBean records with terminal id, trade time and amount. Missing text fields
 * are blanked so recycled rows do not keep old values.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.PayCardInfo;

public class PayCardDetailedAdapter extends BaseQuickAdapter<PayCardInfo.ListBean, BaseViewHolder> {

    public PayCardDetailedAdapter() {
        super(R.layout.item_pay_card_detailed_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayCardInfo.ListBean item) {
        if (!TextUtils.isEmpty(item.getTerminalId())) {
            helper.setText(R.id.tv_item_pay_card_title, item.getTerminalId());
        } else {
            helper.setText(R.id.tv_item_pay_card_title, "");
        }

        if (!TextUtils.isEmpty(item.getTradeTime())) {
            helper.setText(R.id.tv_item_pay_card_time, item.getTradeTime());
        } else {
            helper.setText(R.id.tv_item_pay_card_time, "");
        }

        // The amount goes through String.valueOf with no currency sign or fixed decimals, so 8.5
        // shows "8.5".
        helper.setText(R.id.tv_item_pay_card_money, String.valueOf(item.getAmount()));
    }

}
