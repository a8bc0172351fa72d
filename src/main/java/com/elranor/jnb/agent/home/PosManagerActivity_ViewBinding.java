/*
 * Connects the activity's @BindView fields to views in a layout, and clears them again on unbind.
 * Each lookup finds a view by id under the source view and casts it to the field's type. The base
 * class is given the same target and source first, so fields declared in BaseActivity are bound
 * too. unbind sets every field back to null and then lets the base class clear its own fields.
 */
package com.elranor.jnb.agent.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.CustomDrawerLayout;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PosManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind knows which activity to clear; it is null once unbind has run.
   */
  private PosManagerActivity target;

  public PosManagerActivity_ViewBinding(PosManagerActivity target) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PosManagerActivity_ViewBinding(PosManagerActivity target, View source) {
    // Binds the base class fields before this class's fields.
    super(target, source);

    this.target = target;

    // The field name in the string appears in the exception thrown when the view is missing or has
    // the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_pos_manager, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.dlSuccess = Utils.findRequiredViewAsType(source, R.id.dl_pos_manager, "field 'dlSuccess'", CustomDrawerLayout.class);
    target.tvSums = Utils.findRequiredViewAsType(source, R.id.tv_pos_sums, "field 'tvSums'", TextView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_pos_unbind, "field 'tvUnbind'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_pos_bind, "field 'tvBind'", TextView.class);
    target.tvActivation = Utils.findRequiredViewAsType(source, R.id.tv_pos_activation, "field 'tvActivation'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_pos_standard, "field 'tvStandard'", TextView.class);
    target.tvReappearcance = Utils.findRequiredViewAsType(source, R.id.tv_pos_reappearance, "field 'tvReappearcance'", TextView.class);
    target.clCondition = Utils.findRequiredViewAsType(source, R.id.cl_pos_search_condition, "field 'clCondition'", ConstraintLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_pos_search_time_select, "field 'tvSelect'", TextView.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_search_time, "field 'clTime'", ConstraintLayout.class);
    target.flSearchTime = Utils.findRequiredViewAsType(source, R.id.fl_search_time, "field 'flSearchTime'", FrameLayout.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_pos_label_merchant, "field 'tvMerchant'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_pos_label_agent, "field 'tvAgent'", TextView.class);
    target.acetMachines = Utils.findRequiredViewAsType(source, R.id.acet_pos_search_machines_input, "field 'acetMachines'", AppCompatEditText.class);
    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_pos_search_phone_input, "field 'acetPhone'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pos, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    PosManagerActivity target = this.target;
    // A second unbind fails here instead of silently running again, because target was set to null
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call reaches the exception above.
    this.target = null;

    // Nulling each view lets the activity drop its references to the view hierarchy.
    target.smartRefreshLayout = null;
    target.dlSuccess = null;
    target.tvSums = null;
    target.tvUnbind = null;
    target.tvBind = null;
    target.tvActivation = null;
    target.tvStandard = null;
    target.tvReappearcance = null;
    target.clCondition = null;
    target.tvSelect = null;
    target.clTime = null;
    target.flSearchTime = null;
    target.tvMerchant = null;
    target.tvAgent = null;
    target.acetMachines = null;
    target.acetPhone = null;
    target.recyclerView = null;
    target.errorLayout = null;

    // Runs last so the base class clears its own bindings after this class's fields.
    super.unbind();
  }
}
