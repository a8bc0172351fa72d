/*
 * Binds HomeMenuInfo entries into item_home_menu_layout, setting each tile's label and drawable
 * icon. Taps on a tile are forwarded to an OnAdapterItemListener. The binding matches
 * HomeMenuAdapter step for step.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.HomeMenuInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class ClientManagerMenuAdapter extends BaseQuickAdapter<HomeMenuInfo, BaseViewHolder> {
    private OnAdapterItemListener onAdapterItemListener;

    public ClientManagerMenuAdapter() {
        super(R.layout.item_home_menu_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeMenuInfo item) {
        if (!TextUtils.isEmpty(item.getMenuName())) {
            helper.setText(R.id.tv_item_home_menu, item.getMenuName());
        } else {
            helper.setText(R.id.tv_item_home_menu, "");
        }

        ImageView menuIcon = helper.getView(R.id.iv_item_home_menu);
        // getMenuIcon is passed directly as a drawable resource id, with no check.
        menuIcon.setImageResource(item.getMenuIcon());

        ConstraintLayout itemLayout = helper.getView(R.id.cl_item_home_menu);
        itemLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    // The listener receives the tile view, the position at tap time and the bound
                    // HomeMenuInfo. Mapping the entry to an action is left to the receiver.
                    onAdapterItemListener.onItemClickListener(v,
                            helper.getAdapterPosition(),
                            item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
