/*
 * Binds the quota screen's line chart, month label, calendar, list and error layout from the given
 * root view into fields on PayCardQuotaActivity, then clears those fields on unbind. The base
 * binding is set up before these fields and is released after them.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarView;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;

public class PayCardQuotaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayCardQuotaActivity target;

  public PayCardQuotaActivity_ViewBinding(PayCardQuotaActivity target) {
    // With only an activity, the window's decor view serves as the root to search, so every id
    // must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PayCardQuotaActivity_ViewBinding(PayCardQuotaActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing or the view has the wrong type; the quoted
    // field name is used only in that error message.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc_pay_card, "field 'lineChart'", LineChart.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_pay_card_month_select, "field 'tvSelected'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_calendar, "field 'mCalendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pay_card, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    PayCardQuotaActivity target = this.target;
    // The binding can be released only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.tvSelected = null;
    target.mCalendarView = null;
    target.recyclerView = null;
    target.errorLayout = null;

    // The subclass fields are nulled first and the parent's bindings after, which is the reverse
    // of the order they were set.
    super.unbind();
  }
}
