/*
 * Binds each GoodsListInfo to one recommendation card: name, price, a source line, a points bonus
 * and a thumbnail loaded with Glide. A tap on the card goes to the OnAdapterItemListener stored by
 * setOnAdapterItemListener, with the clicked view, the holder's adapter position and the item. The
 * click handler reads the field only when the tap happens, so the listener may be set before or
 * after rows are bound.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeRecommedAdapter extends BaseQuickAdapter<GoodsListInfo, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public HomeRecommedAdapter() {
        super(R.layout.item_home_recommend_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsListInfo item) {
        // Missing text is written as "" rather than skipped, because holders are recycled and a
        // skipped view would keep the previous row's text.
        if (!TextUtils.isEmpty(item.getGoodsName()))
            helper.setText(R.id.tv_item_recommend_name, item.getGoodsName());
        else
            helper.setText(R.id.tv_item_recommend_name, "");
        if (!TextUtils.isEmpty(item.getPrice()))
            helper.setText(R.id.tv_item_recommend_price, item.getPrice());
        else
            helper.setText(R.id.tv_item_recommend_price, "");
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("商品来自");
        // Source codes 1 to 4 each append one fixed marketplace name. Any other code falls through
        // the switch and leaves only the prefix, so source 7 shows just "商品来自".
        switch (item.getSource()) {
            case 1:
                stringBuffer.append("淘宝");
                break;
            case 2:
                stringBuffer.append("京东");
                break;
            case 3:
                stringBuffer.append("拼多多");
                break;
            case 4:
                stringBuffer.append("天猫");
                break;
        }
        helper.setText(R.id.tv_item_source, stringBuffer.toString());
        // Points are concatenated as returned, so a value of 20 reads "+20积分".
        helper.setText(R.id.tv_item_recommend_integral, "+" + item.getPoints() + "积分");
        RoundedImageView mIvPicture = helper.getView(R.id.riv_item_recommend_picture);
        // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image in the disk cache,
        // not the original download.
        Glide.with(mContext).load(item.getThumbImg()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mIvPicture);
        CardView cardView = helper.getView(R.id.cv_item_recommend);
        // A new listener replaces the old one on every bind, so a recycled card never reports its
        // previous item. The position is read at tap time, not bind time.
        cardView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null)
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });

    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
