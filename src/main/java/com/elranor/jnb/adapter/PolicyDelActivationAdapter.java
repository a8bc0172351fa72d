/*
 * Declares item_policy_detailed rows for PolicyDetailedInfo.ActivatedBean items; convert writes
 * nothing, so rows show the layout's default content.
 */
package com.elranor.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.PolicyDetailedInfo;

public class PolicyDelActivationAdapter extends BaseQuickAdapter<PolicyDetailedInfo.ActivatedBean, BaseViewHolder> {

    public PolicyDelActivationAdapter() {
        super(R.layout.item_policy_detailed);
    }

    @Override
    protected void convert(BaseViewHolder helper, PolicyDetailedInfo.ActivatedBean item) {
    }
}
