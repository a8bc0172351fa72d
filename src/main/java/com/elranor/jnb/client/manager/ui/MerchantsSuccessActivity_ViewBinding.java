/*
 * Binds twenty views of MerchantsSuccessActivity's layout, including the filter drawer, its
 * condition and time panels, the status buttons, the name field and the picker host. The
 * one-argument constructor searches the window's decor view and delegates to the two-argument one,
 * which runs the base binding and then does one required, typed lookup per field. unbind clears
 * the reference, nulls the same twenty fields and finally releases the base binding, so a second
 * call throws.
 */
package com.elranor.jnb.client.manager.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.CustomDrawerLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantsSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on it.
   */
  private MerchantsSuccessActivity target;

  @UiThread
  public MerchantsSuccessActivity_ViewBinding(MerchantsSuccessActivity target) {
    // Searching the decor view covers the drawer panels as well as the main content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsSuccessActivity_ViewBinding(MerchantsSuccessActivity target, View source) {
    // Base bindings are made first so the base class's views exist before this class's fields.
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup fail with the quoted field name in
    // its message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_success, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_success, "field 'materialHeader'", MaterialHeader.class);
    // The activity opens and closes this drawer from the end side, so it has to resolve to
    // CustomDrawerLayout.
    target.dlSuccess = Utils.findRequiredViewAsType(source, R.id.dl_success, "field 'dlSuccess'", CustomDrawerLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc_merchants_success, "field 'lineChart'", LineChart.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_merchants_success_history, "field 'tvHistory'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_merchants_success_today, "field 'tvToday'", TextView.class);
    target.clCondition = Utils.findRequiredViewAsType(source, R.id.cl_search_condition, "field 'clCondition'", ConstraintLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_success_search_time_select, "field 'tvSelect'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_status_all, "field 'tvAll'", TextView.class);
    target.tvActivation = Utils.findRequiredViewAsType(source, R.id.tv_status_activation, "field 'tvActivation'", TextView.class);
    target.tvUnstandard = Utils.findRequiredViewAsType(source, R.id.tv_status_unstandard, "field 'tvUnstandard'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_status_standard, "field 'tvStandard'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_status_wait, "field 'tvWait'", TextView.class);
    // The activity reads this field's text on every list request.
    target.acetName = Utils.findRequiredViewAsType(source, R.id.acet_success_search_user_input, "field 'acetName'", AppCompatEditText.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_search_time, "field 'clTime'", ConstraintLayout.class);
    // Host that the activity's picker is attached to, so it must be bound before setDayView runs.
    target.flSearchTime = Utils.findRequiredViewAsType(source, R.id.fl_search_time, "field 'flSearchTime'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_merchants_success, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantsSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.dlSuccess = null;
    target.lineChart = null;
    target.tvHistory = null;
    target.tvToday = null;
    target.clCondition = null;
    target.tvSelect = null;
    target.tvAll = null;
    target.tvActivation = null;
    target.tvUnstandard = null;
    target.tvStandard = null;
    target.tvWait = null;
    target.acetName = null;
    target.clTime = null;
    target.flSearchTime = null;
    target.recyclerView = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
