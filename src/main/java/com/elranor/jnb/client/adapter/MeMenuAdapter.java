/*
 * Binds each HomeMenuInfo to a menu entry with a label, an icon drawable resource and a dot shown
 * according to isPonitShow. A tap anywhere on the row's ConstraintLayout goes to the
 * OnAdapterItemListener set by setOnAdapterItemListener, with the view, the current adapter
 * position and the item.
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

public class MeMenuAdapter extends BaseQuickAdapter<HomeMenuInfo, BaseViewHolder> {
    private OnAdapterItemListener onAdapterItemListener;

    public MeMenuAdapter() {
        super(R.layout.item_me_menu_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeMenuInfo item) {
        if (!TextUtils.isEmpty(item.getMenuName())) {
            helper.setText(R.id.tv_item_me_menu, item.getMenuName());
        } else {
            helper.setText(R.id.tv_item_me_menu, "");
        }
        ImageView ivItemMeMenu = helper.getView(R.id.iv_item_me_menu);

        // getMenuIcon is used directly as a drawable resource id, so it must be a valid resource
        // for this app.
        ivItemMeMenu.setImageResource(item.getMenuIcon());
        // The dot's visibility is written on every bind, so a recycled row never keeps a dot from
        // another entry.
        helper.setVisible(R.id.v_item_men_menu_point,item.isPonitShow());

        ConstraintLayout constraintLayout = helper.getView(R.id.cl_item_me_menu);
        // The handler is replaced on each bind and checks the listener at tap time, so taps before
        // any listener is set are ignored.
        constraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onAdapterItemListener != null)
                    onAdapterItemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
