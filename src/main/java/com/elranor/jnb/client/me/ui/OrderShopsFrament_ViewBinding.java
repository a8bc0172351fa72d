/*
 * Connects OrderShopsFrament's four view fields to its layout and releases them. The constructor
 * finds each required view by id in source, casts it to the field type and stores it on the
 * fragment. unbind nulls those fields and the target. A second unbind throws
 * IllegalStateException.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderShopsFrament_ViewBinding implements Unbinder {
  private OrderShopsFrament target;

  public OrderShopsFrament_ViewBinding(OrderShopsFrament target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing or of another
    // type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_order, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderShopsFrament target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.recyclerView = null;
    target.llError = null;
  }
}
