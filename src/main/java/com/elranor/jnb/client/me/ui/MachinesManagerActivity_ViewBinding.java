/*
 * Connects six views of MachinesManagerActivity's layout to the activity's fields by id, after
 * BaseActivity_ViewBinding has bound the base views, and clears those fields again in unbind.
 */
package com.elranor.jnb.client.me.ui;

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

public class MachinesManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MachinesManagerActivity target;

  public MachinesManagerActivity_ViewBinding(MachinesManagerActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MachinesManagerActivity_ViewBinding(MachinesManagerActivity target, View source) {
    // The base binding runs first, so the base fields are set before these fields.
    super(target, source);

    this.target = target;

    // Throws with the quoted field description if the id is missing from the layout or the view is
    // of another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_machines, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_machines, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_machines, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    MachinesManagerActivity target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.recyclerView = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;

    // Clears this class's fields before the base class clears its own fields.
    super.unbind();
  }
}
