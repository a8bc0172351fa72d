/*
 * Page holder for the home banner carousel. The banner library calls createView to inflate one
 * page and keep its rounded image view, then onBind to load that page's BannerInfo image URL into
 * it. onBind always targets the image view from the latest createView call on this instance.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.BannerInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 说明:主页Banner实现
 *
 */
public class BannerViewHolder implements MZViewHolder<BannerInfo> {
    private RoundedImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_article_layout, null);
        mImageView = view.findViewById(R.id.riv_banner);
        return view;
    }

    /**
     * The image is decoded at a fixed 720x360 pixels, and only the resized resource is cached on
     * disk, not the original download.
     */
    @Override
    public void onBind(Context context, int position, BannerInfo data) {
        // 数据绑定
        Glide.with(context).load(data.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(720,360).into(mImageView);
    }
}
