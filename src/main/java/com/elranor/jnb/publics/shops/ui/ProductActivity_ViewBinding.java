/*
 * Fills ProductActivity's view fields by looking up ids in its layout, and sets them back to null
 * on unbind. The one-argument constructor searches the window's decor view. The two-argument one
 * first lets BaseActivity_ViewBinding bind its own views. Each lookup throws with the field name
 * if the id is absent or the view has another type.
 */
package com.elranor.jnb.publics.shops.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class ProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductActivity target;

  public ProductActivity_ViewBinding(ProductActivity target) {
    // The decor view is the window's root, so every view in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    super(target, source);
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_product_back, "field 'ivBack'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_product, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.jnsvShops = Utils.findRequiredViewAsType(source, R.id.jnsv_product, "field 'jnsvShops'", JnbNestScrollView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_product, "field 'mMZBanner'", MZBannerView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_product_menu, "field 'rvMenu'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvList'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_product, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    ProductActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.smartRefreshLayout = null;
    target.jnsvShops = null;
    target.mMZBanner = null;
    target.rvMenu = null;
    target.rvList = null;
    target.errorLayout = null;

    // This class's fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
