/*
 * Builds one RoundedImageView per banner page in createView, with 8dp corners, centre crop and
 * full size, and loads the BannerInfo image URL into it with Glide on each bind.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elranor.jnb.client.bean.BannerInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One page of the home banners: the banner image, rounded, filling the page.
 */
public class HomeBanner implements MZViewHolder<BannerInfo> {
    /**
     * Holds the view made by the last createView, so onBind relies on createView having run first
     * on the same holder.
     */
    private RoundedImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new RoundedImageView(context);
        mImageView.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, BannerInfo data) {
        Glide.with(context).load(data.getImgUrl()).into(mImageView);
    }
}
