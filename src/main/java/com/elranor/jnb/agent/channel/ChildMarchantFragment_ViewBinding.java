/*
 * Fills the fragment's four @BindView fields by looking up each ID in the given root view, and
 * sets them back to null on unbind.
 */
package com.elranor.jnb.agent.channel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildMarchantFragment_ViewBinding implements Unbinder {
  private ChildMarchantFragment target;

  public ChildMarchantFragment_ViewBinding(ChildMarchantFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an ID is missing from the layout or points to a view of
    // another type, so the layout must hold all four.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_channel_child, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_channel_child, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channel_child, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    ChildMarchantFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.recyclerView = null;
    target.errorLayout = null;
  }
}
