/*
 * Fills ProductFragment's view fields from the given root view by id and sets them to null on
 * unbind. Unlike the activity binding, it implements Unbinder directly with no base binding.
 * vStatusBar is fetched as a plain View because only its layout params are changed. Each lookup
 * throws with the field name if the id is missing.
 */
package com.elranor.jnb.publics.shops.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    // No type check is done here, since the field is declared as View.
    target.vStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'vStatusBar'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_product, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.jnsvShops = Utils.findRequiredViewAsType(source, R.id.jnsv_product, "field 'jnsvShops'", JnbNestScrollView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_product, "field 'mMZBanner'", MZBannerView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_product_menu, "field 'rvMenu'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvList'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_product, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // The first unbind clears target, so a repeated call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not touch any bound view, because every field is null.
    target.vStatusBar = null;
    target.smartRefreshLayout = null;
    target.jnsvShops = null;
    target.mMZBanner = null;
    target.rvMenu = null;
    target.rvList = null;
    target.errorLayout = null;
  }
}
