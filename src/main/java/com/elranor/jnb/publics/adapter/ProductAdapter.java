/*
 * Fills product cards with the name, description, price, an optional struck-through VIP price and
 * a thumbnail. Each card is a BubbleLayout that is set up again on every bind. It is also the tap
 * target, passing the view, the current position and the item to the listener set through
 * setOnAdapterItemListener. With no listener set, taps do nothing.
 */
package com.elranor.jnb.publics.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.ProductInfo;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.BubbleLayout;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProductAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

    public ProductAdapter() {
        super(R.layout.item_product_layout);
    }

    private OnAdapterItemListener onAdapterItemListener;

    @Override
    protected void convert(BaseViewHolder helper, ProductInfo item) {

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

        // The VIP price is shown as "￥" + value, e.g. "￥199". Only a non-empty getVipPrice triggers
        // it.
        if (!TextUtils.isEmpty(item.getVipPrice())) {
            TextView textView = helper.getView(R.id.tv_item_product_vip_price);
            textView.setText("￥" + item.getVipPrice());
            textView.getPaint().setAntiAlias(true);
            // setFlags replaces every paint flag already set, so ANTI_ALIAS_FLAG is passed
            // together with STRIKE_THRU_TEXT_FLAG to keep smoothing while crossing the text out.
            textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        RoundedImageView imageView = helper.getView(R.id.iv_item_product_picture);
        // RESOURCE disk caching stores the decoded image rather than the downloaded source data.
        Glide.with(mContext).load(item.getThumbImg())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);

        BubbleLayout bubbleLayout = helper.getView(R.id.bl_item_product);
        // dip2px converts 50 dp to pixels for the current screen density, for example 100 px at a
        // density of 2.
        bubbleLayout.setLookPosition(DensityUtils.dip2px(mContext, 50));
        // These look settings run on every bind, so a reused card gets the same setup as a new
        // one.
        bubbleLayout.setLookLength(0);
        bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
        bubbleLayout.setLookWidth(0);
        bubbleLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
