/*
 * Shows selectable serial numbers, each with a select icon. A tap on the icon of an unselected
 * item reports it to the listener, and taps on an item that is already selected are ignored. The
 * adapter never changes isSelect itself, so the listener must update the item and refresh the row
 * for the icon to change.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.DkSelectSn;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class DkSnSelectAdapter extends BaseQuickAdapter<DkSelectSn, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public DkSnSelectAdapter() {
        super(R.layout.item_dk_select_sn);
    }

    @Override
    protected void convert(BaseViewHolder helper, DkSelectSn item) {
        TextView tvSn = (TextView) helper.getView(R.id.tv_item_dk_sn);
        if (!TextUtils.isEmpty(item.getSn())) tvSn.setText(item.getSn());
        ImageView ivSn = (ImageView) helper.getView(R.id.iv_item_dk_sn);
        // The icon is picked from isSelect on each bind, so it shows the item's state as of the
        // last bind.
        int res = item.isSelect() ? R.drawable.icon_identity_select_on : R.drawable.icon_identity_select_default;
        ivSn.setImageResource(res);
        ivSn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // isSelect is checked at tap time, so an item marked selected after its row was
                // bound is also ignored.
                if (itemListener != null && !item.isSelect()) itemListener.onItemClickListener(v,helper.getAdapterPosition(),item);
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
