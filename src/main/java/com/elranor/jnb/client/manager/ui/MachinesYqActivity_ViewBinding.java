/*
 * Binds the view fields of a MachinesYqActivity to views found under a root view, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor first lets the base binding bind its own fields, then looks up each
 * field by resource id; Utils throws if an id is missing or the view has the wrong type. unbind
 * works once: it nulls every field this class set, then hands off to the base binding.
 */
package com.elranor.jnb.client.manager.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MachinesYqActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity while bound; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MachinesYqActivity target;

  public MachinesYqActivity_ViewBinding(MachinesYqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachinesYqActivity_ViewBinding(MachinesYqActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_rz, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvAllTotal = Utils.findRequiredViewAsType(source, R.id.tv_rz_all_total, "field 'tvAllTotal'", TextView.class);
    target.tvTodayTotal = Utils.findRequiredViewAsType(source, R.id.tv_rz_today_total, "field 'tvTodayTotal'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_manager_data, "field 'llData'", LinearLayout.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_rz_tj, "field 'tvTj'", TextView.class);
    target.llYq = Utils.findRequiredViewAsType(source, R.id.ll_item_zc, "field 'llYq'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_manager_data, "field 'rvData'", RecyclerView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_rz_details, "field 'rvDetails'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_details, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    MachinesYqActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tvAllTotal = null;
    target.tvTodayTotal = null;
    target.llData = null;
    target.tvTj = null;
    target.llYq = null;
    target.rvData = null;
    target.rvDetails = null;
    target.errorLayout = null;

    // The base fields are cleared last, the reverse of the constructor, where the base binds
    // first.
    super.unbind();
  }
}
