/*
 * Binds the activity's six view fields to the views with matching ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. The base class binding runs first in the constructor and last in unbind. unbind may run
 * only once, because a second call finds target null and throws.
 */
package com.elranor.jnb.publics.shops.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductMenuListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductMenuListActivity target;

  public ProductMenuListActivity_ViewBinding(ProductMenuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductMenuListActivity_ViewBinding(ProductMenuListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_shops_menu, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_shops_menu, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shops_menu, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductMenuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call fails at the null check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.recyclerView = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;

    // The base class fields are released only after this class's own fields.
    super.unbind();
  }
}
