/*
 * Binds the view fields of a MachinesZcActivity to views under a root view, defaulting to the
 * activity window's decor view, and clears them on unbind. The base binding runs first in the
 * constructor and last in unbind. Utils.findRequiredViewAsType throws at construction if a
 * required id is absent or has another view type. That includes tv_item_zc_total, which the
 * activity then hides.
 */
package com.elranor.jnb.client.manager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MachinesZcActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MachinesZcActivity target;

  public MachinesZcActivity_ViewBinding(MachinesZcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachinesZcActivity_ViewBinding(MachinesZcActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_rz, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvAllTotal = Utils.findRequiredViewAsType(source, R.id.tv_rz_all_total, "field 'tvAllTotal'", TextView.class);
    target.tvTodayTotal = Utils.findRequiredViewAsType(source, R.id.tv_rz_today_total, "field 'tvTodayTotal'", TextView.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_rz_tj, "field 'tvTj'", TextView.class);
    target.tvZcTotal = Utils.findRequiredViewAsType(source, R.id.tv_item_zc_total, "field 'tvZcTotal'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_manager_data, "field 'rvData'", RecyclerView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_rz_details, "field 'rvDetails'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_details, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    MachinesZcActivity target = this.target;
    // Guards against a repeated unbind; the second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tvAllTotal = null;
    target.tvTodayTotal = null;
    target.tvTj = null;
    target.tvZcTotal = null;
    target.rvData = null;
    target.rvDetails = null;
    target.errorLayout = null;

    // This class's fields are nulled before the base binding clears its own.
    super.unbind();
  }
}
