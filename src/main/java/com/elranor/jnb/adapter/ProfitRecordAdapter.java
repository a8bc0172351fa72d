/*
 * Shows each RecordInfo as an item_profit_record row: a status label and colour chosen from the
 * status code, a name, a creation time and the money amount.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.RecordInfo;

public class ProfitRecordAdapter extends BaseQuickAdapter<RecordInfo, BaseViewHolder> {


    public ProfitRecordAdapter() {
        super(R.layout.item_profit_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordInfo item) {
        //审核状态(0 待审批,1 审批中,2 待打款,3 已打款,4 驳回)
        TextView tv = (TextView) helper.getView(R.id.tv_item_profit_record_status);
        String tvTv;
        int tvColor;
        // Codes 0 to 2 share color_2971FF, 3 uses color_10C710 and 4 uses colorMain. Any other
        // code gets an empty label and colour value 0, which Android reads as fully transparent.
        switch (item.getStatus()) {
            case 0:
                tvColor = mContext.getResources().getColor(R.color.color_2971FF);
                tvTv = "待审批";
                break;
            case 1:
                tvColor = mContext.getResources().getColor(R.color.color_2971FF);
                tvTv = "审批中";
                break;
            case 2:
                tvColor = mContext.getResources().getColor(R.color.color_2971FF);
                tvTv = "待打款";
                break;
            case 3:
                tvColor = mContext.getResources().getColor(R.color.color_10C710);
                tvTv = "已打款";
                break;
            case 4:
                tvColor = mContext.getResources().getColor(R.color.colorMain);
                tvTv = "驳回";
                break;
            default:
                tvColor = 0;
                tvTv = "";
                break;
        }
        setTextColr(tv, tvTv, tvColor);

        if (!TextUtils.isEmpty(item.getProductType()))
            helper.setText(R.id.tv_item_profit_record_name, item.getProductType());
        else
            helper.setText(R.id.tv_item_profit_record_name, "");

        // This runs after the product-type branch, so a non-empty product name replaces the type.
        // With an empty name, the type (or the empty string) stays.
        if (!TextUtils.isEmpty(item.getProductName()))
            helper.setText(R.id.tv_item_profit_record_name, item.getProductName());

        if (!TextUtils.isEmpty(item.getCreateTime()))
            helper.setText(R.id.tv_item_profit_record_time, item.getCreateTime());
        else
            helper.setText(R.id.tv_item_profit_record_time, "");

        // String.valueOf stops setText from taking a numeric amount as a string resource id.
        helper.setText(R.id.tv_item_profit_record_money, String.valueOf(item.getMoney()));


    }

    /**
     * Sets the label and colour together so every status branch updates both on the recycled view.
     */
    private void setTextColr(TextView view, String tv, int color) {
        view.setText(tv);
        view.setTextColor(color);
    }
}
