/*
 * Banner page holder for the MZBanner library: createView inflates the item layout and keeps its
 * rounded image view, then onBind loads the BannerInfo image URL into it with Glide. onBind
 * depends on createView having run first on the same instance, since mImageView is set only there.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.BannerInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class ShopsBannerViewHolder implements MZViewHolder<BannerInfo> {

    private RoundedImageView mImageView;

    @Override
    public View createView(Context context) {
        // Inflating with a null root means the layout's root layout_ attributes get no parent to
        // apply to.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_shops_layout, null);
        mImageView = view.findViewById(R.id.riv_shops);  // imageView
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerInfo bannerInfo) {
        Glide.with(context).load(bannerInfo.getImgUrl()).into(mImageView);
    }

}
