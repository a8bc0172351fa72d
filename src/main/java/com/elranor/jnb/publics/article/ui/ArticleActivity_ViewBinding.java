/*
 * Connects ArticleActivity's bound view fields to views in its layout, after letting
 * BaseActivity_ViewBinding bind the base fields first. The one-argument constructor searches the
 * activity's window decor view; the two-argument one searches any given root. unbind clears every
 * field and then the base bindings, and can run only once per binding object.
 */
package com.elranor.jnb.publics.article.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;
import com.zhouwei.mzbanner.MZBannerView;

public class ArticleActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ArticleActivity target;

    /**
     * Uses the whole window decor view as the search root, so every id must exist somewhere in the
     * activity's content.
     */
    public ArticleActivity_ViewBinding(ArticleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleActivity_ViewBinding(ArticleActivity target, View source) {
        super(target ,source);
        this.target = target;
        // Each lookup fails with an exception if the id is missing or the view has another type;
        // the quoted field text names the field in that error. Note that tvArtice is bound to the
        // id tv_tab_manager.
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_article, "field 'mMZBanner'", MZBannerView.class);
        target.tabArtice = Utils.findRequiredViewAsType(source, R.id.ll_tab_artice, "field 'tabArtice'", LinearLayout.class);
        target.tabVideo = Utils.findRequiredViewAsType(source, R.id.ll_tab_video, "field 'tabVideo'", LinearLayout.class);
        target.tabPoster = Utils.findRequiredViewAsType(source, R.id.ll_tab_poster, "field 'tabPoster'", LinearLayout.class);
        target.tvArtice = Utils.findRequiredViewAsType(source, R.id.tv_tab_manager, "field 'tvArtice'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_tab_video, "field 'tvVideo'", TextView.class);
        target.tvPoster = Utils.findRequiredViewAsType(source, R.id.tv_tab_poster, "field 'tvPoster'", TextView.class);
        target.vArtice = Utils.findRequiredView(source, R.id.v_tab_artice, "field 'vArtice'");
        target.vVideo = Utils.findRequiredView(source, R.id.v_tab_video, "field 'vVideo'");
        target.vPoster = Utils.findRequiredView(source, R.id.v_tab_poster, "field 'vPoster'");
        target.nvpArticle = Utils.findRequiredViewAsType(source, R.id.nvp_article, "field 'nvpArticle'", NoSlidingViewPager.class);
    }

    @Override
    public void unbind() {
        ArticleActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        super.unbind();
    }
}
