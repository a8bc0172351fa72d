/*
 * Page holder for a detail-screen banner. createView inflates one page and keeps its image view,
 * and onBind loads the bound string into it through Glide as the image source. Unlike the home
 * banner, no fixed size is forced, so Glide sizes the image to the view.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elranor.jnb.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 说明:详情Banner实现
 *
 */
public class DetailsViewHolder implements MZViewHolder<String> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_details_layout, null);
        mImageView = view.findViewById(R.id.iv_banner_details);
        return view;
    }

    /**
     * Only the decoded resource is cached on disk, as in the home banner.
     */
    @Override
    public void onBind(Context context, int position, String data) {
        // 数据绑定
        Glide.with(context).load(data).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mImageView);
    }
}
