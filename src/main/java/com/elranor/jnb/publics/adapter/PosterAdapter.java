/*
 * Fills poster cells with the title text, a poster image sized to the item's own width and height,
 * and a click handler. The handler reports the view, the current position and the item to the
 * listener set through setOnAdapterItemListener. Taps are ignored while no listener is set.
 */
package com.elranor.jnb.publics.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.ArticleListInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds ArticleListInfo posters into grid cells. An empty title clears the cell's text.
 */
public class PosterAdapter extends BaseQuickAdapter<ArticleListInfo, BaseViewHolder> {

    public PosterAdapter() {
        super(R.layout.item_child_poster_layout);
    }

    private OnAdapterItemListener onAdapterItemListener;

    @Override
    protected void convert(BaseViewHolder helper, ArticleListInfo item) {

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_poster_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_item_poster_title, "");
        }

        RoundedImageView itemImage = helper.getView(R.id.riv_item_poster);
        // No request starts when the poster path is empty. override() makes Glide decode to
        // exactly getWidth() by getHeight() pixels, for example 300 by 400.
        if (!TextUtils.isEmpty(item.getPosters())) {
            Glide.with(mContext)
                    .load(item.getPosters())
                    .override(item.getWidth(), item.getHeight())
                    .into(itemImage);
        }

        ConstraintLayout layout = helper.getView(R.id.cl_item_poster);
        layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onAdapterItemListener != null) {
                    // The position is read at tap time, so it matches the cell's place in the list
                    // after any moves.
                    onAdapterItemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
