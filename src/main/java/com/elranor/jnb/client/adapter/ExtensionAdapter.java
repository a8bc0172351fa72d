/*
 * Binds ExtensionInfo entries into item_extension_layout cards with a title, a "时间：start~end" line
 * and an image. Card taps are forwarded to an OnAdapterItemListener. When an image URL is present,
 * loading goes through GlideImgloaderHelper; otherwise the view's Glide request is cleared.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.ExtensionInfo;
import com.elranor.jnb.publics.utli.GlideImgloaderHelper;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class ExtensionAdapter extends BaseQuickAdapter<ExtensionInfo, BaseViewHolder> {
    private OnAdapterItemListener onAdapterItemListener;

    public ExtensionAdapter() {
        super(R.layout.item_extension_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExtensionInfo item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_extension_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_item_extension_title, "");
        }

        // The date line is always built with no empty checks, so start "a" and end "b" give
        // "时间：a~b".
        StringBuffer extensionTime = new StringBuffer();
        extensionTime.append("时间：")
                .append(item.getStartTime())
                .append("~")
                .append(item.getEndTime());
        helper.setText(R.id.tv_item_extension_date, extensionTime.toString());

        RoundedImageView extensionImg = helper.getView(R.id.riv_item_extension);
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            GlideImgloaderHelper.getInstance()
                    .chansimPicture(mContext, item.getImgUrl(), extensionImg);
        } else {
            // On a recycled view, clearing keeps the previous row's image, or a load still running
            // for it, off a row that has no image.
            Glide.with(mContext).clear(extensionImg);
        }

        CardView extensionLayout = helper.getView(R.id.cv_item_extenstion);
        extensionLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener field is read at tap time, and the callback gets the position at
                // tap time plus the ExtensionInfo bound here.
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v,
                            helper.getAdapterPosition(),
                            item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
