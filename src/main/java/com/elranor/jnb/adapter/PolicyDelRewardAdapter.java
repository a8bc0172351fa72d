/*
 * Shows PolicyDetailedInfo.ActivatedBean items as two row kinds that share item_policy_detailed.
 * Type 1 gives an activation title and a days-and-reward line; type 2 gives a title from the
 * policy_files array and a days, amount and reward line. The titles array is read once, on the
 * first bind, and kept for the adapter's life.
 */
package com.elranor.jnb.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.PolicyDetailedInfo;

import java.util.List;

public class PolicyDelRewardAdapter extends BaseMultiItemQuickAdapter<PolicyDetailedInfo.ActivatedBean, BaseViewHolder> {

    /**
     * These must match the values returned by each item's getItemType; both are mapped to the same
     * layout in the constructor.
     */
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;

    private String[] titles;

    public PolicyDelRewardAdapter(List<PolicyDetailedInfo.ActivatedBean> activatedBeans) {
        super(activatedBeans);
        addItemType(TYPE_1, R.layout.item_policy_detailed);
        addItemType(TYPE_2, R.layout.item_policy_detailed);
    }

    /**
     * The place of the TYPE_2 row being bound among the TYPE_2 rows, set at each bind; it picks the
     * row's title from policy_files.
     */
    private int index = 0;

    @Override
    protected void convert(BaseViewHolder helper, PolicyDetailedInfo.ActivatedBean item) {
        if (titles == null) {
            titles = mContext.getResources().getStringArray(R.array.policy_files);
        }

        switch (item.getItemType()) {
            case TYPE_1:
                helper.setText(R.id.tv_item_detailed_title, mContext.getResources().getString(R.string.policy_activation));
                // For days 30 and reward 50 this reads "30天内激活，奖励50元".
                helper.setText(R.id.tv_item_detailed_content, new StringBuffer()
                        .append(item.getDays())
                        .append("天内激活，奖励")
                        .append(item.getReward())
                        .append("元")
                        .toString());
                break;
            case TYPE_2:
                // Rows past the last title get an empty title.
                index = 0;
                // Counts the TYPE_2 items ahead of this layout position. For types [1, 2, 2], the
                // row at position 2 sees one earlier TYPE_2, gets index 1 and so uses titles[1].
                for (int i = 0; i < helper.getLayoutPosition(); i++)
                    if (getData().get(i).getItemType() == TYPE_2) ++index;
                if (index < titles.length) {
                    helper.setText(R.id.tv_item_detailed_title, titles[index]);
                } else {
                    helper.setText(R.id.tv_item_detailed_title, "");
                }
                // The same pattern adds the amount: days 7, amount 1000 and reward 20 give
                // "7天内刷1000元，奖励20元".
                helper.setText(R.id.tv_item_detailed_content, new StringBuffer()
                        .append(item.getDays())
                        .append("天内刷")
                        .append(item.getAmount())
                        .append("元，奖励")
                        .append(item.getReward())
                        .append("元")
                        .toString());
                break;
        }
    }
}
