/*
 * Binds MachineChildInfo rows into item_hb_popoup as a list of user names. The tapped row is
 * reported through the OnAdapterItemListener set by setItemListener.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.MachineChildInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

/**
 * @Des: 用户选择列表适配器
 */
public class HbAdapter extends BaseQuickAdapter<MachineChildInfo, BaseViewHolder> {
    /**
     * Stays null until setItemListener is called, and taps are ignored while it is null.
     */
    private OnAdapterItemListener itemListener;

    public HbAdapter() {
        super(R.layout.item_hb_popoup);
    }


    @Override
    protected void convert(BaseViewHolder helper, MachineChildInfo item) {
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_item_hb_name, item.getUserName());
        } else {
            helper.setText(R.id.tv_item_hb_name, "");
        }

        // Only the name is displayed, but the callback receives the whole MachineChildInfo, so the
        // receiver can use fields not shown here.
        LinearLayout llItemLayout = helper.getView(R.id.ll_item_hb_popoup);
        llItemLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
