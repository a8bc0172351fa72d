/*
 * Attaches MerchantManagerFragment's view fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor fills all seventeen fields. ButterKnife's required
 * lookups fail at once with the quoted field name if an id is missing or, for the typed lookups,
 * if the view is of another class.
 */
package com.elranor.jnb.agent.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantManagerFragment_ViewBinding implements Unbinder {
  private MerchantManagerFragment target;

  public MerchantManagerFragment_ViewBinding(MerchantManagerFragment target, View source) {
    this.target = target;

    // vStatusBar and the four indicator underline views use the untyped lookup because their
    // fields are plain View.
    target.vStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'vStatusBar'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_merchant, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_channel_menu, "field 'rvMenu'", RecyclerView.class);
    target.rvSj = Utils.findRequiredViewAsType(source, R.id.rv_agent_channel_sj, "field 'rvSj'", RecyclerView.class);
    target.clZt = Utils.findRequiredViewAsType(source, R.id.cl_indicator_zt, "field 'clZt'", ConstraintLayout.class);
    target.clZg = Utils.findRequiredViewAsType(source, R.id.cl_indicator_zg, "field 'clZg'", ConstraintLayout.class);
    target.clCt = Utils.findRequiredViewAsType(source, R.id.cl_indicator_ct, "field 'clCt'", ConstraintLayout.class);
    target.clCg = Utils.findRequiredViewAsType(source, R.id.cl_indicator_cg, "field 'clCg'", ConstraintLayout.class);
    target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_indicator_zt, "field 'tvZt'", TextView.class);
    target.tvZg = Utils.findRequiredViewAsType(source, R.id.tv_indicator_zg, "field 'tvZg'", TextView.class);
    target.tvCt = Utils.findRequiredViewAsType(source, R.id.tv_indicator_ct, "field 'tvCt'", TextView.class);
    target.tvCg = Utils.findRequiredViewAsType(source, R.id.tv_indicator_cg, "field 'tvCg'", TextView.class);
    target.vZt = Utils.findRequiredView(source, R.id.view_indicator_zt, "field 'vZt'");
    target.vZg = Utils.findRequiredView(source, R.id.view_indicator_zg, "field 'vZg'");
    target.vCt = Utils.findRequiredView(source, R.id.view_indicator_ct, "field 'vCt'");
    target.vCg = Utils.findRequiredView(source, R.id.view_indicator_cg, "field 'vCg'");
    target.nsvp = Utils.findRequiredViewAsType(source, R.id.nvsp_merchant, "field 'nsvp'", NoSlidingViewPager.class);
  }

  @Override
  public void unbind() {
    MerchantManagerFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling each field drops the fragment's references to the old views.
    target.vStatusBar = null;
    target.smartRefreshLayout = null;
    target.rvMenu = null;
    target.rvSj = null;
    target.clZt = null;
    target.clZg = null;
    target.clCt = null;
    target.clCg = null;
    target.tvZt = null;
    target.tvZg = null;
    target.tvCt = null;
    target.tvCg = null;
    target.vZt = null;
    target.vZg = null;
    target.vCt = null;
    target.vCg = null;
    target.nsvp = null;
  }
}
