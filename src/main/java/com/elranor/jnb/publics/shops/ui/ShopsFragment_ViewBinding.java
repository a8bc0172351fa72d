/*
 * Looks up the shop screen's views in a given root view and stores each one in the matching field
 * of a ShopsFragment, then clears those fields again on unbind. The constructor does every lookup
 * at once, so the layout passed as source must already contain every listed id. unbind may run at
 * most once per binding, and after it the fragment's view fields are null and must not be used.
 */
package com.elranor.jnb.publics.shops.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Holds the bound fragment only between construction and unbind; a null target is the marker that
 * unbind has already run.
 */
public class ShopsFragment_ViewBinding implements Unbinder {
  private ShopsFragment target;

  public ShopsFragment_ViewBinding(ShopsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class; the quoted string names the field in that error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_shops, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_shops, "field 'materialHeader'", MaterialHeader.class);
    target.jnsvShops = Utils.findRequiredViewAsType(source, R.id.jnsv_shops, "field 'jnsvShops'", JnbNestScrollView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_shops_title, "field 'clTitle'", ConstraintLayout.class);
    target.ivShopsBack = Utils.findRequiredViewAsType(source, R.id.iv_shops_back, "field 'ivShopsBack'", ImageView.class);
    target.ivBackShow = Utils.findRequiredViewAsType(source, R.id.iv_shops_back_srcllow, "field 'ivBackShow'", ImageView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_shops_header_integral, "field 'tvIntegral'", TextView.class);
    target.tvScrllowIntegral = Utils.findRequiredViewAsType(source, R.id.tv_shops_title_integral, "field 'tvScrllowIntegral'", TextView.class);
    target.tvRecommendIntegral = Utils.findRequiredViewAsType(source, R.id.tv_shop_recommend_integral, "field 'tvRecommendIntegral'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_shop_recommend_balance, "field 'tvBalance'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_shops_header_share, "field 'ivShare'", ImageView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_shops, "field 'mMZBanner'", MZBannerView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_shops_menu, "field 'rvMenu'", RecyclerView.class);
    target.llMenuIndicator = Utils.findRequiredViewAsType(source, R.id.ll_shops_menu_indicator, "field 'llMenuIndicator'", LinearLayout.class);
    // vIndicator is bound as a plain View, so no class check is made for it.
    target.vIndicator = Utils.findRequiredView(source, R.id.view_shops_menu_indicator, "field 'vIndicator'");
    target.cvRecommend = Utils.findRequiredViewAsType(source, R.id.cv_shops_recommend, "field 'cvRecommend'", CardView.class);
    target.rvRecommed = Utils.findRequiredViewAsType(source, R.id.rv_shops_recommend, "field 'rvRecommed'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_shops_hot_commodity, "field 'rvHot'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the rest of the method clear the
    // fragment's fields while the binding already counts as cleared.
    ShopsFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's hold on the view hierarchy; after this, any
    // access through these fields yields null.
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.jnsvShops = null;
    target.clTitle = null;
    target.ivShopsBack = null;
    target.ivBackShow = null;
    target.tvIntegral = null;
    target.tvScrllowIntegral = null;
    target.tvRecommendIntegral = null;
    target.tvBalance = null;
    target.ivShare = null;
    target.mMZBanner = null;
    target.rvMenu = null;
    target.llMenuIndicator = null;
    target.vIndicator = null;
    target.cvRecommend = null;
    target.rvRecommed = null;
    target.rvHot = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;
  }
}
