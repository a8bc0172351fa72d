/*
 * Binds ArticleFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each id in source and assigns the view to the matching field. It uses a
 * typed lookup where the field is a specific widget class, and a plain View lookup for the three
 * tab indicators. unbind reverses this and can succeed only once.
 */
package com.elranor.jnb.publics.article.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;
import com.zhouwei.mzbanner.MZBannerView;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong type throws, and the quoted field name
    // appears in that error.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_article, "field 'mMZBanner'", MZBannerView.class);
    target.tabArtice = Utils.findRequiredViewAsType(source, R.id.ll_tab_artice, "field 'tabArtice'", LinearLayout.class);
    target.tabVideo = Utils.findRequiredViewAsType(source, R.id.ll_tab_video, "field 'tabVideo'", LinearLayout.class);
    target.tabPoster = Utils.findRequiredViewAsType(source, R.id.ll_tab_poster, "field 'tabPoster'", LinearLayout.class);
    target.tvArtice = Utils.findRequiredViewAsType(source, R.id.tv_tab_artice, "field 'tvArtice'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_tab_video, "field 'tvVideo'", TextView.class);
    target.tvPoster = Utils.findRequiredViewAsType(source, R.id.tv_tab_poster, "field 'tvPoster'", TextView.class);
    target.vArtice = Utils.findRequiredView(source, R.id.v_tab_artice, "field 'vArtice'");
    target.vVideo = Utils.findRequiredView(source, R.id.v_tab_video, "field 'vVideo'");
    target.vPoster = Utils.findRequiredView(source, R.id.v_tab_poster, "field 'vPoster'");
    target.nvpArticle = Utils.findRequiredViewAsType(source, R.id.nvp_article, "field 'nvpArticle'", NoSlidingViewPager.class);
  }

  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so the binding stops holding the fragment before its
    // fields are nulled.
    this.target = null;

    target.mMZBanner = null;
    target.tabArtice = null;
    target.tabVideo = null;
    target.tabPoster = null;
    target.tvArtice = null;
    target.tvVideo = null;
    target.tvPoster = null;
    target.vArtice = null;
    target.vVideo = null;
    target.vPoster = null;
    target.nvpArticle = null;
  }
}
