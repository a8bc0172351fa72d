/*
 * Lists RankingInfo entries in item_channel_ranking_layout rows showing a rank number, user name,
 * active count and pay total, on backgrounds that alternate by adapter position.
 */
package com.elranor.jnb.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.RankingInfo;

public class RankingAdapter extends BaseQuickAdapter<RankingInfo, BaseViewHolder> {

    public RankingAdapter() {
        super(R.layout.item_channel_ranking_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingInfo item) {

        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_item_channel_ranking);
        // Even positions get #E9E9E9. The rank shown next is the adapter position plus one, so
        // position 0 reads "1"; it follows list order, not any field of the item.
        ll.setBackgroundColor(helper.getAdapterPosition() %2 ==0 ? Color.parseColor("#E9E9E9"):Color.parseColor("#ffffff"));

        ((TextView) helper.getView(R.id.tv_item_ranking)).setText(String.valueOf(helper.getAdapterPosition() + 1));

        // An empty name clears the view's text.
        if (!TextUtils.isEmpty(item.getUserName()))
            helper.setText(R.id.iv_item_ranking_name, item.getUserName());
        else
            helper.setText(R.id.iv_item_ranking_name, "");

        // Counts go through String.valueOf so setText does not treat an int as a resource id.
        helper.setText(R.id.iv_item_ranking_activation, String.valueOf(item.getActiveNum()));

        helper.setText(R.id.iv_item_ranking_transaction, String.valueOf(item.getPayTotal()));
    }
}
