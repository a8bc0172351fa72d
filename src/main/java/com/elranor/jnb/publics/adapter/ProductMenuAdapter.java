/*
 * Fills category tabs and keeps a single selection among them. Each tab shows its category name,
 * and its marker image shows only when the item's isClick() is true. A tap first notifies the
 * listener, then marks only the tapped position as selected in mData and rebinds all rows, so the
 * marker moves to that tab.
 */
package com.elranor.jnb.publics.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.ShopsMenuInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class ProductMenuAdapter extends BaseQuickAdapter<ShopsMenuInfo, BaseViewHolder> {

    public ProductMenuAdapter() {
        super(R.layout.item_fragment_product_menu);
    }

    private OnAdapterItemListener onAdapterItemListener;

    @Override
    protected void convert(BaseViewHolder helper, ShopsMenuInfo item) {

        if (!TextUtils.isEmpty(item.getCategoryName())) {
            helper.setText(R.id.tv_item_product_tab, item.getCategoryName());
        } else {
            helper.setText(R.id.tv_item_product_tab, "");
        }

        helper.setVisible(R.id.iv_item_product_tab, item.isClick());

        ConstraintLayout layout = helper.getView(R.id.cl_item_product);
        layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }

                // Clears every other item's flag, so at most one tab is selected afterwards. With
                // three tabs, tapping position 1 leaves false, true, false.
                for (int i = 0; i < mData.size(); i++) {
                    if (i == helper.getAdapterPosition()) {
                        mData.get(i).setClick(true);
                    } else {
                        mData.get(i).setClick(false);
                    }
                }
                // A full rebind is needed because every row's marker visibility may have changed,
                // not only the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
