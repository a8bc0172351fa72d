/*
 * Binds ArticleListInfo items into a multi-type list, choosing one of four registered layouts by
 * the item's type: single picture, single big picture, two pictures or three pictures. Every type
 * gets the same title, date and read/share text from setItemTextViewData and a click handler on
 * its root ConstraintLayout from setAdapterClick. Pictures are loaded with Glide at the item's own
 * width and height; the two- and three-picture types split them out of the comma-separated posters
 * string. Clicks reach the listener set through setOnAdapterItemListener; with none set, taps do
 * nothing.
 */
package com.elranor.jnb.publics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.ArticleListInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ArticleAdapter extends BaseMultiItemQuickAdapter<ArticleListInfo, BaseViewHolder> {
    /**
     * Optional, and read at click time rather than bind time, so a listener set after rows are
     * bound still receives their clicks.
     */
    private OnAdapterItemListener onAdapterItemListener;

    public ArticleAdapter(List<ArticleListInfo> data) {

        super(data);
        // These type codes must match what ArticleListInfo.getItemType returns, since convert
        // switches on the same four values.
        addItemType(0, R.layout.item_article_single_picture);
        addItemType(1, R.layout.item_article_single_big_picture);
        addItemType(2, R.layout.item_article_double_picture);
        addItemType(3, R.layout.item_article_many_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListInfo item) {

        // No default branch: an item whose type is outside 0 to 3 leaves the row unbound.
        switch (item.getItemType()) {
            //单图
            case 0:
                setItemTextViewData(helper, item);
                ImageView riv = helper.getView(R.id.riv_item_single_picture);
                // With empty posters the image is neither loaded nor cleared, so a recycled row
                // can keep a picture from an earlier item.
                if (!TextUtils.isEmpty(item.getPosters())) {
                    setImage(item.getPosters(), item.getWidth(),
                            item.getHeight(), riv);
                }
                setAdapterClick(helper.getView(R.id.cl_item_article_single_picture), helper, item);
                break;
            case 1:
                setItemTextViewData(helper, item);
                ImageView bigRiv = helper.getView(R.id.riv_item_single_big);
                if (!TextUtils.isEmpty(item.getPosters())) {
                    setImage(item.getPosters(), item.getWidth(),
                            item.getHeight(), bigRiv);
                }
                setAdapterClick(helper.getView(R.id.cl_item_single_big), helper, item);
                break;
            case 2:
                setItemTextViewData(helper, item);
                if (!TextUtils.isEmpty(item.getPosters())) {
                    // Posters holds comma-separated URLs, e.g. "a.jpg,b.jpg" splits into two; a
                    // single entry loads nothing, and entries after the second are ignored.
                    String[] photos = item.getPosters().split(",");
                    RoundedImageView dRiv1 = helper.getView(R.id.riv_item_double_picture1);
                    RoundedImageView dRiv2 = helper.getView(R.id.riv_item_double_picture2);
                    if (photos.length > 1) {
                        setPicture(photos[0], item.getWidth(), item.getHeight(), dRiv1);
                        setPicture(photos[1], item.getWidth(), item.getHeight(), dRiv2);
                    }
                }
                setAdapterClick(helper.getView(R.id.cl_item_article_double), helper, item);
                break;
            case 3:
                setItemTextViewData(helper, item);
                if (!TextUtils.isEmpty(item.getPosters())) {
                    String[] photos1 = item.getPosters().split(",");
                    RoundedImageView mRiv1 = helper.getView(R.id.riv_item_many_picture1);
                    RoundedImageView mRiv2 = helper.getView(R.id.riv_item_many_picture2);
                    RoundedImageView mRiv3 = helper.getView(R.id.riv_item_many_picture3);
                    // Needs at least three URLs: with "a,b" the length is 2, so none of the three
                    // views is loaded.
                    if (photos1.length > 2) {
                        setPicture(photos1[0], item.getWidth(), item.getHeight(), mRiv1);
                        setPicture(photos1[1], item.getWidth(), item.getHeight(), mRiv2);
                        setPicture(photos1[2], item.getWidth(), item.getHeight(), mRiv3);
                    }
                }
                setAdapterClick(helper.getView(R.id.cl_item_many), helper, item);
                break;
        }
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * Builds the line under the title, e.g. read 120 and share 5 give "120阅读 · 5分享".
     */
    private String setReadAndShare(int read, int share) {
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer append = stringBuffer
                .append(read).append("阅读")
                .append(" · ")
                .append(share).append("分享");
        return append.toString();
    }

    private void setItemTextViewData(BaseViewHolder helper, ArticleListInfo item) {
        // Title and date are cleared when they are empty.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_article_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_item_article_title, "");
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_item_article_date, item.getCreateTime());
        } else {
            helper.setText(R.id.tv_item_article_date, "");
        }
        // The counts are always written, so a recycled row never shows another item's numbers.
        helper.setText(R.id.tv_item_article_read_share, setReadAndShare(item.getPlayCount(),
                item.getShareCount()));
    }

    /**
     * override(w, h) makes Glide load at the item's stated pixel size instead of the view's
     * measured size.
     */
    private void setImage(String url, int w, int h, ImageView imageView) {
        Glide.with(mContext)
                .load(url)
                .override(w, h)
                .into(imageView);
    }

    /**
     * Same Glide load as setImage, typed for the RoundedImageView used in the two- and
     * three-picture rows.
     */
    private void setPicture(String url, int w, int h, RoundedImageView imageView) {
        Glide.with(mContext)
                .load(url)
                .override(w, h)
                .into(imageView);
    }

    /**
     * Called on every bind, so the handler from the row's previous item is replaced by one
     * capturing the current item.
     */
    private void setAdapterClick(ConstraintLayout layout, BaseViewHolder helper, ArticleListInfo item) {
        layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    // The position comes from getAdapterPosition at click time, so it reflects
                    // moves since binding, while item is the object captured when the row was
                    // bound.
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });
    }
}
