/*
 * Fills video rows with the title, the creation time, a line of play and share counts, and a cover
 * image. Two views in each row, the play area and the share icon, send taps to the same listener.
 * Each tap passes the tapped view, so the receiver can tell the two apart, along with the current
 * position and the item. With no listener set, both taps are ignored.
 */
package com.elranor.jnb.publics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.ArticleListInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoAdapter extends BaseQuickAdapter<ArticleListInfo, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_child_video_layout);
    }

    private OnAdapterItemListener onAdapterItemListener;

    @Override
    protected void convert(BaseViewHolder helper, ArticleListInfo item) {

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_video_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_item_video_title, "");
        }

        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_item_video_date, item.getCreateTime());
        } else {
            helper.setText(R.id.tv_item_video_date, "");
        }

        // Joins the play and share counts with fixed labels, so counts of 12 and 3 give "12阅读 ·
        // 3分享".
        helper.setText(R.id.tv_item_video_read_share, new StringBuffer().append(item.getPlayCount()).append("阅读").append(" · ").append(item.getShareCount()).append("分享").toString());

        // The cover loads only when a share URL is present, and the image itself comes from
        // getPosters().
        if (!TextUtils.isEmpty(item.getShareUrl())) {
            RoundedImageView imageView = helper.getView(R.id.riv_item_video);
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(4000000)
                            .centerCrop())
                    .load(item.getPosters())
                    .into(imageView);

        }

        ConstraintLayout constraintLayout = helper.getView(R.id.cl_item_video_play);
        constraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }
            }
        });

        ImageView shareImage = helper.getView(R.id.iv_item_video_share);
        // The share icon reuses onItemClickListener instead of a separate callback, so a handler
        // must check the view argument to choose between play and share.
        shareImage.setOnClickListener(new NoDoubleClickListener() {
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
