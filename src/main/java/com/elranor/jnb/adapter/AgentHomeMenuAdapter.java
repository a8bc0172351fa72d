/*
 * Shows AgentHomeMenu entries in a list, one row per item, with the name as text and the menu icon
 * as an image. Taps on a row go to the listener set through setOnAdapterItemListener, along with
 * the row's adapter position and its item. With no listener set, taps do nothing.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.AgentHomeMenu;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class AgentHomeMenuAdapter extends BaseQuickAdapter<AgentHomeMenu, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public AgentHomeMenuAdapter() {
        super(R.layout.item_agent_home_menu_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentHomeMenu item) {
        // An empty name clears the text, so a recycled row shows no earlier entry's text.
        if (!TextUtils.isEmpty(item.getMenuName())) helper.setText(R.id.tv_item_agent_menu, item.getMenuName());
        else helper.setText(R.id.tv_item_agent_menu, "");
        // getMenuIcon must return a drawable resource id, since it goes straight to
        // setImageResource.
        helper.setImageResource(R.id.iv_item_agent_menu, item.getMenuIcon());
        // A new click listener replaces the earlier one on each bind, so a recycled row reports
        // only its current item.
        helper.getView(R.id.ll_item_agent_home_menu).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps.
                if (onAdapterItemListener != null) onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
