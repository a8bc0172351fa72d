/*
 * Fills related video rows with a title, the update time and a cover image. Taps on the row pass
 * the current position and the item to the listener set through setOnAdapterItemListener. Taps are
 * ignored while no listener is set.
 */
package com.elranor.jnb.publics.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.ArticleDetailedInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoOtherAdapter extends BaseQuickAdapter<ArticleDetailedInfo, BaseViewHolder> {

    public VideoOtherAdapter() {
        super(R.layout.item_video_other_layout);
    }

    private OnAdapterItemListener onAdapterItemListener;

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailedInfo item) {

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_video_other_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_item_video_other_title, "");
        }

        // This row shows getUpdateTime(), not a creation time.
        if (!TextUtils.isEmpty(item.getUpdateTime())) {
            helper.setText(R.id.tv_item_video_other_date, item.getUpdateTime());
        } else {
            helper.setText(R.id.tv_item_video_other_date, "");
        }

        // A cover request starts only when getShareUrl() is non-empty, while the image loaded is
        // getPosters().
        if (!TextUtils.isEmpty(item.getShareUrl())) {
            RoundedImageView imageView = helper.getView(R.id.riv_item_video_other);
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(4000000)
                            .centerCrop())
                    .load(item.getPosters())
                    .into(imageView);

        }

        ConstraintLayout constraintLayout = helper.getView(R.id.cl_item_video_other);
        constraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onAdapterItemListener != null) {
                    // getAdapterPosition() is read at tap time, so it reflects the row's current
                    // position.
                    onAdapterItemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }
            }
        });

    }


    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
