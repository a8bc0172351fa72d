/*
 * Binds ten views of MerchantsFollowActivity's layout into its fields and later clears them. The
 * one-argument constructor searches the activity window's decor view and delegates to the
 * two-argument one. That constructor runs the base binding first, then looks up each field by id
 * with ButterKnife's required, typed lookup. unbind nulls the same ten fields and then hands over
 * to the base unbind.
 */
package com.elranor.jnb.client.manager.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantsFollowActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set for the lifetime of the binding; null marks it as already unbound, which the check in
   * unbind relies on.
   */
  private MerchantsFollowActivity target;

  @UiThread
  public MerchantsFollowActivity_ViewBinding(MerchantsFollowActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // entire activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsFollowActivity_ViewBinding(MerchantsFollowActivity target, View source) {
    // Base fields are bound before this class's own, and unbind releases them in the reverse
    // order.
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_follow, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_follow, "field 'materialHeader'", MaterialHeader.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc_merchants_follow, "field 'lineChart'", LineChart.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_merchants_follow_history, "field 'tvHistory'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_merchants_follow_today, "field 'tvToday'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_merchants_follow_month, "field 'tvMonth'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_merchants_follow, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantsFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views makes a second unbind call hit the exception
    // above rather than run again.
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.lineChart = null;
    target.tvHistory = null;
    target.tvToday = null;
    target.tvMonth = null;
    target.recyclerView = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
