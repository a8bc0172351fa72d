/*
 * Links OrderProductFrament's four view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each view by id in source with findRequiredViewAsType, cast to
 * the field's type, and assigns it to the fragment. unbind nulls the four fields and drops the
 * target. A second unbind throws IllegalStateException because target is already null.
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

public class OrderProductFrament_ViewBinding implements Unbinder {
  private OrderProductFrament target;

  public OrderProductFrament_ViewBinding(OrderProductFrament target, View source) {
    this.target = target;

    // Each string names the field for the error message raised when the id is missing or has the
    // wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_order, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderProductFrament target = this.target;
    // Guards against a second unbind; the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.recyclerView = null;
    target.llError = null;
  }
}
