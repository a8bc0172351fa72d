/*
 * Fills one merchant-list row from an EnteringListInfo each time BaseQuickAdapter binds it through
 * convert, using one fixed item layout. Name and last login time fall back to empty text. The
 * phone is passed through RegexUtil.maskMobile, and both it and the status text are written only
 * when present.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.EnteringListInfo;
import com.elranor.jnb.publics.utli.RegexUtil;

public class MerchantsEnteringAdapter extends BaseQuickAdapter<EnteringListInfo, BaseViewHolder> {

    public MerchantsEnteringAdapter() {
        super(R.layout.item_merchants_entering_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnteringListInfo item) {
        // Writing an empty string instead of skipping the call keeps a reused row from showing the
        // name of the item it held before.
        if(!TextUtils.isEmpty(item.getUserName())){
            helper.setText(R.id.tv_item_merchants_entering_name,item.getUserName());
        } else {
            helper.setText(R.id.tv_item_merchants_entering_name, "");
        }

        if(!TextUtils.isEmpty(item.getPhone())){
            helper.setText(R.id.tv_item_merchants_entering_phone,RegexUtil.maskMobile(item.getPhone()));
        }

        if(!TextUtils.isEmpty(item.getLastLoginTime())){
            helper.setText(R.id.tv_item_merchants_entering_time,item.getLastLoginTime());
        } else {
            helper.setText(R.id.tv_item_merchants_entering_time, "");
        }

        if(!TextUtils.isEmpty(item.getStatus())){
            helper.setText(R.id.tv_item_merchants_entering_day,item.getStatus());
        }
    }
}
