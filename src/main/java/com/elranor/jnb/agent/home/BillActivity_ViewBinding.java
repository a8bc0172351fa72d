/*
 * Binds the bill screen's view fields to views looked up by id, and clears them again on unbind.
 * The base binding runs first, then this class fills its fields on the target from the source
 * view. unbind reverses this: it detaches the target, nulls its fields, and only then lets the
 * base class clean up. A binding can be unbound once only.
 */
package com.elranor.jnb.agent.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.CustomDrawerLayout;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind relies on it being null to detect a second
   * call.
   */
  private BillActivity target;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(BillActivity target, View source) {
    // The base binding runs before any field here is assigned, so base-class fields are bound
    // first.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type. The quoted field name is what the error message reports.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_bill, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_bill, "field 'materialHeader'", MaterialHeader.class);
    target.dlSuccess = Utils.findRequiredViewAsType(source, R.id.dl_bill, "field 'dlSuccess'", CustomDrawerLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tvBalance'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_bill_month, "field 'tvMonth'", TextView.class);
    target.clCondition = Utils.findRequiredViewAsType(source, R.id.cl_bill_search_condition, "field 'clCondition'", ConstraintLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_bill_search_time_select, "field 'tvSelect'", TextView.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_search_time, "field 'clTime'", ConstraintLayout.class);
    target.flSearchTime = Utils.findRequiredViewAsType(source, R.id.fl_search_time, "field 'flSearchTime'", FrameLayout.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_bill_label_merchant, "field 'tvMerchant'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_bill_label_agent, "field 'tvAgent'", TextView.class);
    target.acetMerchant = Utils.findRequiredViewAsType(source, R.id.acet_bill_search_merchant_input, "field 'acetMerchant'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // A second unbind fails loudly instead of nulling fields on an activity this binding no longer
    // owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.dlSuccess = null;
    target.tvBalance = null;
    target.tvMonth = null;
    target.clCondition = null;
    target.tvSelect = null;
    target.clTime = null;
    target.flSearchTime = null;
    target.tvMerchant = null;
    target.tvAgent = null;
    target.acetMerchant = null;
    target.recyclerView = null;
    target.errorLayout = null;

    // The base class cleans up last, after this class's own fields are released.
    super.unbind();
  }
}
