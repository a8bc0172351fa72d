/*
 * Fills product list rows with the name, description, price, category name and a thumbnail. Taps
 * on the row container pass the current position and the item to the listener set through
 * setOnAdapterItemListener. Until a listener is set, taps do nothing.
 */
package com.elranor.jnb.publics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.ProductInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class ProductListAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

    public ProductListAdapter() {
        super(R.layout.item_product_list_layout);
    }

    /**
     * The click handler reads this field at tap time, so a listener set after binding still gets
     * taps from rows that already exist.
     */
    private OnAdapterItemListener onAdapterItemListener;

    @Override
    protected void convert(BaseViewHolder helper, ProductInfo item) {

        // Null or empty strings clear each text view.
        if (!TextUtils.isEmpty(item.getProductName())) {
            helper.setText(R.id.tv_item_product_title, item.getProductName());
        } else {
            helper.setText(R.id.tv_item_product_title, "");
        }

        if (!TextUtils.isEmpty(item.getDescribe())) {
            helper.setText(R.id.tv_item_product_subtitle, item.getDescribe());
        } else {
            helper.setText(R.id.tv_item_product_subtitle, "");
        }

        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_item_product_price, item.getPrice());
        } else {
            helper.setText(R.id.tv_item_product_price, "");
        }

        if (!TextUtils.isEmpty(item.getCategoryName())) {
            helper.setText(R.id.tv_item_product_label, item.getCategoryName());
        } else {
            helper.setText(R.id.tv_item_product_label, "");
        }

        ImageView imageView = helper.getView(R.id.iv_item_product_picture);
        // The thumbnail goes into a plain ImageView, and RESOURCE caching keeps the decoded image
        // on disk.
        Glide.with(mContext).load(item.getThumbImg())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);

        ConstraintLayout layout = helper.getView(R.id.cl_item_product_list);
        layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onAdapterItemListener != null) {
                    // getAdapterPosition() is evaluated on tap, not at bind time, so it follows
                    // later insertions or removals.
                    onAdapterItemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
