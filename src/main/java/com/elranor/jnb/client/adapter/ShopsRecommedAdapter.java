/*
 * Binds GoodsListInfo items to item_shops_recommend rows: a title, a price prefixed with "￥", an
 * optional points tip, and a rounded thumbnail loaded through Glide. Clicks on the root layout go
 * to the OnAdapterItemListener set with setOnAdapterItemListener and are dropped while none is
 * set. Null or empty strings blank their view, so recycled rows show no stale text.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopsRecommedAdapter extends BaseQuickAdapter<GoodsListInfo, BaseViewHolder> {
    private OnAdapterItemListener onAdapterItemListener;

    public ShopsRecommedAdapter() {
        super(R.layout.item_shops_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListInfo item) {
        if (!TextUtils.isEmpty(item.getGoodsName())) {
            helper.setText(R.id.tv_item_recommend_title, item.getGoodsName());
        } else {
            helper.setText(R.id.tv_item_recommend_title, "");
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_item_recommend_price, "￥" + item.getPrice());
        } else {
            helper.setText(R.id.tv_item_recommend_price, "");
        }
        // The tip shows only when integral is not greater than points. For example, integral 100
        // with points 80 hides it, while integral 80 with points 80 shows it.
        boolean isCanExchange = item.getIntegral() > item.getPoints();
        if (!isCanExchange) {
            // The tip text is points minus invites; for example, points 80 and invites 20 give
            // "60积分换购". The text is written only on the branch where the tip will be visible.
            helper.setText(R.id.tv_item_recommend_tips, new StringBuffer().append(item.getPoints() - item.getInvites()).append("积分换购").toString());
        }
        helper.setVisible(R.id.tv_item_recommend_tips, !isCanExchange);

        RoundedImageView imageView = helper.getView(R.id.riv_item_recommend);
        Glide.with(mContext)
                .load(item.getThumbImg())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);

        ConstraintLayout cl_item_shops_recommend = helper.getView(R.id.cl_item_shops_recommend);
        cl_item_shops_recommend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != onAdapterItemListener) {
                    // The position is read at click time, so it reflects the row's current place
                    // in the list.
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
